/*
 * Exposes three views of an item layout, an ImageView and two TextViews, as final fields. Each is
 * assigned once in the constructor after the ViewDataBinding base is initialised with the root and
 * field count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvCoinMoney;

  @NonNull
  public final TextView tvRecharge;

  protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCoin, TextView tvCoinMoney, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoin = ivCoin;
    this.tvCoinMoney = tvCoinMoney;
    this.tvRecharge = tvRecharge;
  }
}
