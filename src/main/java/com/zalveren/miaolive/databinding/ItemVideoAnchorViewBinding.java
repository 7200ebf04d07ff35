/*
 * Holds typed references to the ivSex ImageView and the ivUserHead PhotoView of one layout. A
 * subclass passes them to the constructor in that order, and the final fields keep them fixed
 * afterward.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemVideoAnchorViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final PhotoView ivUserHead;

  protected ItemVideoAnchorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSex, PhotoView ivUserHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSex = ivSex;
    this.ivUserHead = ivUserHead;
  }
}
