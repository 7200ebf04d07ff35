/*
 * Abstract binding exposing the views of a lottery form: a radio group with four type buttons,
 * three text inputs and a content frame. Every field is final and set once by the subclass
 * constructor, so the references stay fixed for the life of the binding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDrawLotteryBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup rgLotteryType;

  @NonNull
  public final RadioButton rbFiveHundred;

  @NonNull
  public final RadioButton rbSendGift;

  @NonNull
  public final RadioButton rbInteraction;

  @NonNull
  public final RadioButton rbRecharge;

  @NonNull
  public final EditText etLotteryName;

  @NonNull
  public final EditText etRewardCount;

  @NonNull
  public final EditText etRewardAmount;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Arguments arrive in the order the subclass reads them from bindings slots 1 through 9.
   * Swapping two of the same type would still compile but would bind the wrong view.
   */
  protected ActivityDrawLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup rgLotteryType, RadioButton rbFiveHundred, RadioButton rbSendGift, RadioButton rbInteraction, RadioButton rbRecharge, EditText etLotteryName, EditText etRewardCount, EditText etRewardAmount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgLotteryType = rgLotteryType;
    this.rbFiveHundred = rbFiveHundred;
    this.rbSendGift = rbSendGift;
    this.rbInteraction = rbInteraction;
    this.rbRecharge = rbRecharge;
    this.etLotteryName = etLotteryName;
    this.etRewardCount = etRewardCount;
    this.etRewardAmount = etRewardAmount;
    this.flContent = flContent;
  }
}
