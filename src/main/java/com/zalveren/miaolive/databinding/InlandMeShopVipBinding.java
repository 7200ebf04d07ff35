/*
 * Exposes the views of a VIP shop panel as final fields in two parallel groups, one for VIP and
 * one for shortidx. Each group has a grade layout and content, amount and time text views, and the
 * VIP group also has a next-level image. The subclass assigns them once in the constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InlandMeShopVipBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View layoutVipGrade;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final TextView tvVipAmount;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final ImageView ivVipNextLevel;

  @NonNull
  public final View layoutShortidxGrade;

  @NonNull
  public final TextView tvShortidxContent;

  @NonNull
  public final TextView tvShortidxAmount;

  @NonNull
  public final TextView tvShortidxTime;

  protected InlandMeShopVipBinding(Object _bindingComponent, View _root, int _localFieldCount, View layoutVipGrade, TextView tvVipContent, TextView tvVipAmount, TextView tvVipTime, ImageView ivVipNextLevel, View layoutShortidxGrade, TextView tvShortidxContent, TextView tvShortidxAmount, TextView tvShortidxTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVipGrade = layoutVipGrade;
    this.tvVipContent = tvVipContent;
    this.tvVipAmount = tvVipAmount;
    this.tvVipTime = tvVipTime;
    this.ivVipNextLevel = ivVipNextLevel;
    this.layoutShortidxGrade = layoutShortidxGrade;
    this.tvShortidxContent = tvShortidxContent;
    this.tvShortidxAmount = tvShortidxAmount;
    this.tvShortidxTime = tvShortidxTime;
  }
}
