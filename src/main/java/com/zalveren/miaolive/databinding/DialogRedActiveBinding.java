/*
 * Exposes the views of a dialog layout as public final fields and declares a bindable click
 * listener. The constructor receives nineteen views and stores each one under its own name. It
 * then assigns nine of them a second time under further names, so each such pair of fields refers
 * to one view object. setClick is left to subclasses, and clickListener holds whatever listener
 * they record.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.RedActiveInputView;

public abstract class DialogRedActiveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView actionImage12;

  @NonNull
  public final ImageView actionImage1;

  @NonNull
  public final ImageView actionImage8;

  @NonNull
  public final ImageView actionImage11;

  @NonNull
  public final ImageView actionImage6;

  /**
   * Both inputs have the type RedActiveInputView. Which one is the amount input and which the
   * quantity input follows only from the argument order a subclass uses.
   */
  @NonNull
  public final RedActiveInputView redAmountInput;

  @NonNull
  public final RedActiveInputView redQuantityInput;

  @NonNull
  public final TextView tvBackExplain;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView actionText3;

  @NonNull
  public final TextView actionText4;

  @NonNull
  public final TextView actionText5;

  @NonNull
  public final TextView actionText2;

  @NonNull
  public final TextView actionText10;

  @NonNull
  public final TextView actionText7;

  @NonNull
  public final TextView actionText9;

  /**
   * tvRuleMsg and the fields after it, up to ivHelp, have no constructor argument of their own.
   * Each one is copied from an action field at the end of the constructor.
   */
  @NonNull
  public final TextView tvRuleMsg;

  @NonNull
  public final TextView tvRuleGift;

  @NonNull
  public final TextView tvRuleNo;

  @NonNull
  public final ImageView ivStartSelect;

  @NonNull
  public final ImageView ivRedBack;

  @NonNull
  public final TextView tvRuleFollow;

  @NonNull
  public final ImageView ivMinuteSelect;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ImageView ivHelp;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Takes nineteen views in a fixed order. A subclass must pass each view in its matching
   * position, since every field is set by position alone.
   */
  protected DialogRedActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout helpLayout, ConstraintLayout contentLayout, FrameLayout rootFrame, ImageView actionImage12, ImageView actionImage1, ImageView actionImage8, ImageView actionImage11, ImageView actionImage6, RedActiveInputView redAmountInput, RedActiveInputView redQuantityInput, TextView tvBackExplain, TextView tvRule, TextView actionText3, TextView actionText4, TextView actionText5, TextView actionText2, TextView actionText10, TextView actionText7, TextView actionText9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpLayout = helpLayout;
    this.contentLayout = contentLayout;
    this.rootFrame = rootFrame;
    this.actionImage12 = actionImage12;
    this.actionImage1 = actionImage1;
    this.actionImage8 = actionImage8;
    this.actionImage11 = actionImage11;
    this.actionImage6 = actionImage6;
    this.redAmountInput = redAmountInput;
    this.redQuantityInput = redQuantityInput;
    this.tvBackExplain = tvBackExplain;
    this.tvRule = tvRule;
    this.actionText3 = actionText3;
    this.actionText4 = actionText4;
    this.actionText5 = actionText5;
    this.actionText2 = actionText2;
    this.actionText10 = actionText10;
    this.actionText7 = actionText7;
    this.actionText9 = actionText9;
    // Example: tvRuleMsg and actionText5 refer to the same view, so setting text through either
    // name changes the same widget. The same holds for tvSend with actionText10 and for ivHelp
    // with actionImage1.
    this.tvRuleMsg = actionText5;
    this.tvRuleGift = actionText4;
    this.tvRuleNo = actionText2;
    this.ivStartSelect = actionImage6;
    this.ivRedBack = actionImage11;
    this.tvRuleFollow = actionText3;
    this.ivMinuteSelect = actionImage8;
    this.tvSend = actionText10;
    this.ivHelp = actionImage1;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);
}
