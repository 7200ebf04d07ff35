/*
 * Holds the views of a sign item, among them day and coin texts, state and current-day images, and
 * progress views. It also declares two bindable variables, a position and a click listener. Their
 * setters are abstract, so a subclass decides how storing Position or Listener leads to a view
 * update.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.base.OnItemClickListener;

public abstract class ItemTaskSignBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgressDot;

  @NonNull
  public final ImageView ivSignCoinState;

  @NonNull
  public final ImageView ivSignCurrentDay;

  @NonNull
  public final ImageView signIcon;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ImageView tvSignBg;

  @NonNull
  public final View viewGreyDot;

  @NonNull
  public final View viewSignProgress1;

  @NonNull
  public final View viewSignProgress2;

  @Bindable
  protected Integer Position;

  @Bindable
  protected OnItemClickListener Listener;

  /**
   * ImageView, TextView and View parameters repeat, so a swapped argument of the same type
   * compiles and silently lands in the wrong field.
   */
  protected ItemTaskSignBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProgressDot, ImageView ivSignCoinState, ImageView ivSignCurrentDay, ImageView signIcon, TextView tvCoinNum, TextView tvDay, ImageView tvSignBg, View viewGreyDot, View viewSignProgress1, View viewSignProgress2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgressDot = ivProgressDot;
    this.ivSignCoinState = ivSignCoinState;
    this.ivSignCurrentDay = ivSignCurrentDay;
    this.signIcon = signIcon;
    this.tvCoinNum = tvCoinNum;
    this.tvDay = tvDay;
    this.tvSignBg = tvSignBg;
    this.viewGreyDot = viewGreyDot;
    this.viewSignProgress1 = viewSignProgress1;
    this.viewSignProgress2 = viewSignProgress2;
  }

  public abstract void setPosition(@Nullable Integer position);
  public abstract void setListener(@Nullable OnItemClickListener listener);
}
