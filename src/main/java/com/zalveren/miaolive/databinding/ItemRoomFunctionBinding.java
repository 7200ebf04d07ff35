/*
 * Exposes the three child views of one row layout: a PhotoView, a text label and a dot image view,
 * fixed at construction.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemRoomFunctionBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView dotIcon;

  /**
   * The views arrive already located by the subclass, which also supplies the root and the
   * observed field count.
   */
  protected ItemRoomFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView, TextView imageText, ImageView dotIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.imageText = imageText;
    this.dotIcon = dotIcon;
  }
}
