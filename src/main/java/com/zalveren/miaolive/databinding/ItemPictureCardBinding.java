/*
 * Exposes a single PhotoView of a picture card item as a final field, set once in the constructor
 * after the ViewDataBinding base receives the root view and field count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemPictureCardBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivPic;

  protected ItemPictureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }
}
