/*
 * Holds the views of a result layout as public final fields, set once by the constructor. These
 * are a confirm button, a divider line, title, total, probability, coin and nickname labels, and a
 * circular portrait. It also declares a bindable click listener whose setter the concrete class
 * supplies.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class PkSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvNickname;

  /**
   * btOk has no constructor parameter of its own.
   */
  @NonNull
  public final AppCompatButton btOk;

  @Bindable
  protected View.OnClickListener clickListener;

  protected PkSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton confirmButton, View line, TextView tvTitle, TextView tvTotal, TextView tvProbability, CircleImageView ivPortrait, TextView tvCoin, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.line = line;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvProbability = tvProbability;
    this.ivPortrait = ivPortrait;
    this.tvCoin = tvCoin;
    this.tvNickname = tvNickname;
    // btOk is assigned the same object as confirmButton, so both fields name one button and a
    // listener set through either affects it.
    this.btOk = confirmButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
