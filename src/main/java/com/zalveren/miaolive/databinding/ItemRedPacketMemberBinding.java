/*
 * Holds typed references to four child views of one row layout (an image view, two text views and
 * a PhotoView), so callers use fields instead of looking views up by id.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemRedPacketMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMemberHeat;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final PhotoView headImage;

  @NonNull
  public final TextView numberText;

  /**
   * Subclasses pass views already found in the inflated layout; the fields are final, so each
   * reference stays fixed for the binding's lifetime.
   */
  protected ItemRedPacketMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMemberHeat, TextView nameText, PhotoView headImage, TextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMemberHeat = ivMemberHeat;
    this.nameText = nameText;
    this.headImage = headImage;
    this.numberText = numberText;
  }
}
