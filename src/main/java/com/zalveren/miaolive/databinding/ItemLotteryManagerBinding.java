/*
 * Abstract binding exposing two TextViews, lotteryNameView and createAtView, as final public
 * fields; the protected constructor stores the views found by its subclass and passes the other
 * arguments to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLotteryManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView lotteryNameView;

  @NonNull
  public final TextView createAtView;

  protected ItemLotteryManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView lotteryNameView, TextView createAtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lotteryNameView = lotteryNameView;
    this.createAtView = createAtView;
  }
}
