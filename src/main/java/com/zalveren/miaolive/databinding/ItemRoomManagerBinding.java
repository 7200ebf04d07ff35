/*
 * Gives direct access to a row's head PhotoView and its name label, both final and supplied at
 * construction.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemRoomManagerBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView headImage;

  @NonNull
  public final TextView nameText;

  /**
   * Subclasses pass the two views already found in the inflated layout along with the root.
   */
  protected ItemRoomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView headImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nameText = nameText;
  }
}
