/*
 * Holds three views of a recharge-lottery form as public final fields, set once by the
 * constructor: a send Button, an EditText for the amount and a RecyclerView list. The subclass
 * finds them and passes them in that order.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RechargeLotteryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button sendLotteryButton;

  @NonNull
  public final EditText rechargeEdit;

  @NonNull
  public final RecyclerView timeList;

  /**
   * Parameter order must match the casts in RechargeLotteryFragmentBindingImpl, because they are
   * matched by position.
   */
  protected RechargeLotteryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button sendLotteryButton, EditText rechargeEdit, RecyclerView timeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendLotteryButton = sendLotteryButton;
    this.rechargeEdit = rechargeEdit;
    this.timeList = timeList;
  }
}
