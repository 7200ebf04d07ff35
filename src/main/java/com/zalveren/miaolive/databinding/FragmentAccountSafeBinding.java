/*
 * Base binding that exposes two TextViews and three FrameLayout rows as public final fields and
 * declares a bindable click listener. The concrete subclass implements setClickListener and
 * applies the listener to other views it keeps privately.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountSafeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textThree;

  @NonNull
  public final FrameLayout rowThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final FrameLayout rowFour;

  @NonNull
  public final FrameLayout rowTwo;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * TextView and FrameLayout arguments alternate, so the subclass must pass them in exactly this
   * order.
   */
  protected FragmentAccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textThree, FrameLayout rowThree, TextView textTwo, FrameLayout rowFour, FrameLayout rowTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textThree = textThree;
    this.rowThree = rowThree;
    this.textTwo = textTwo;
    this.rowFour = rowFour;
    this.rowTwo = rowTwo;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
