/*
 * Abstract binding exposing an ImageView ivIcon, a TextView tvTitle and a FrameLayout layoutItem
 * as final public fields. Its subclass locates these views and passes them to the protected
 * constructor, which hands the other arguments to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMeShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout layoutItem;

  protected ItemMeShopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvTitle, FrameLayout layoutItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.layoutItem = layoutItem;
  }
}
