/*
 * Exposes the gift PhotoView ivGift and the TextView tvPrice of an inflated item as final fields,
 * which the subclass constructor fills from its mapped view slots 1 and 2.
 */
package com.zalveren.miaolive.databinding;

import android.widget.TextView;
import com.tg.base.view.PhotoView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBlindBoxGiftBinding extends ViewDataBinding {

  @NonNull
  public final PhotoView ivGift;

  @NonNull
  public final TextView tvPrice;

  protected ItemBlindBoxGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView ivGift, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvPrice = tvPrice;
  }
}
