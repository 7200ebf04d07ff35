/*
 * Holds direct references to a lottery-detail layout's child views so callers can reach them
 * without findViewById: plain Views used as backgrounds and lines, one RecyclerView and many
 * TextViews. The subclass passes each view through the constructor, which stores it in a final
 * field, so every reference is fixed for the binding's lifetime. The class declares no bindable
 * variables, so any text, visibility or adapter is set on these views directly by whoever owns the
 * binding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLotteryDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBg;

  @NonNull
  public final View bottomLeftLine;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View personLine;

  /**
   * This class never sets an adapter or layout manager on the list, so it shows no items until its
   * owner attaches them.
   */
  @NonNull
  public final RecyclerView rvLuckyPerson;

  @NonNull
  public final View titleLine;

  @NonNull
  public final View topBg;

  @NonNull
  public final View topLeftLine;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvLotteryCondition;

  @NonNull
  public final TextView tvLotteryMoney;

  @NonNull
  public final TextView tvLotteryName;

  @NonNull
  public final TextView tvLotteryPerson;

  @NonNull
  public final TextView tvLotteryRange;

  @NonNull
  public final TextView tvLotteryTime;

  @NonNull
  public final TextView tvLotteryType;

  @NonNull
  public final TextView tvLuckyTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Views arrive by position, so the argument order must match the field order exactly. Swapping
   * two same-typed neighbours, such as two TextViews, would still compile but bind each field to
   * the wrong widget.
   */
  protected FragmentLotteryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomBg, View bottomLeftLine, View bottomLine, View personLine, RecyclerView rvLuckyPerson, View titleLine, View topBg, View topLeftLine, TextView tvCondition, TextView tvGiftNum, TextView tvLotteryCondition, TextView tvLotteryMoney, TextView tvLotteryName, TextView tvLotteryPerson, TextView tvLotteryRange, TextView tvLotteryTime, TextView tvLotteryType, TextView tvLuckyTitle, TextView tvName, TextView tvPersonNum, TextView tvRange, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.bottomLeftLine = bottomLeftLine;
    this.bottomLine = bottomLine;
    this.personLine = personLine;
    this.rvLuckyPerson = rvLuckyPerson;
    this.titleLine = titleLine;
    this.topBg = topBg;
    this.topLeftLine = topLeftLine;
    this.tvCondition = tvCondition;
    this.tvGiftNum = tvGiftNum;
    this.tvLotteryCondition = tvLotteryCondition;
    this.tvLotteryMoney = tvLotteryMoney;
    this.tvLotteryName = tvLotteryName;
    this.tvLotteryPerson = tvLotteryPerson;
    this.tvLotteryRange = tvLotteryRange;
    this.tvLotteryTime = tvLotteryTime;
    this.tvLotteryType = tvLotteryType;
    this.tvLuckyTitle = tvLuckyTitle;
    this.tvName = tvName;
    this.tvPersonNum = tvPersonNum;
    this.tvRange = tvRange;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }
}
