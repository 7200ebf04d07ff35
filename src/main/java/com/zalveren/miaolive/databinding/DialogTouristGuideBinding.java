/*
 * Holds typed references to the views of one inflated dialog layout, plus one bindable click
 * listener. A concrete subclass stores the views through the protected constructor and implements
 * setClickListener, which is how a caller hands the listener to the layout.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogTouristGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFirstAction;

  @NonNull
  public final ImageView ivSecondAction;

  @NonNull
  public final TextView ivGuideCash;

  @NonNull
  public final ImageView ivPacket;

  @NonNull
  public final TextView tvCashTitle;

  /**
   * Starts as null, and this class never writes it, so its value comes only from the subclass's
   * setter.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogTouristGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, ImageView ivFirstAction, ImageView ivSecondAction, TextView ivGuideCash, ImageView ivPacket, TextView tvCashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivFirstAction = ivFirstAction;
    this.ivSecondAction = ivSecondAction;
    this.ivGuideCash = ivGuideCash;
    this.ivPacket = ivPacket;
    this.tvCashTitle = tvCashTitle;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
