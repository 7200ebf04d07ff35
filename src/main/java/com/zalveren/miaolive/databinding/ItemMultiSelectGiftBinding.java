/*
 * Exposes one PhotoView from an item layout as a final field, set once in the constructor after
 * the ViewDataBinding base receives the binding component, root and field count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemMultiSelectGiftBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivGift;

  protected ItemMultiSelectGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
  }
}
