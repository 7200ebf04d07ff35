/*
 * Exposes a gift item's price text, selection image and photo view as final fields. They are set
 * once from views the subclass constructor has already found, so callers reach them without view
 * lookups.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final PhotoView gridItemImg;

  protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGiftPrice, ImageView ivSelect, PhotoView gridItemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGiftPrice = tvGiftPrice;
    this.ivSelect = ivSelect;
    this.gridItemImg = gridItemImg;
  }
}
