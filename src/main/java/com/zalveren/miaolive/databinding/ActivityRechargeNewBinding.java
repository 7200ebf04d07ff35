/*
 * Abstract binding whose one public field is the RecyclerView with id rcv_recharge. The subclass
 * constructor assigns it from the mapped view.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the Google Play recharge screen: the list of recharge items.
 */
public abstract class ActivityRechargeNewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rcvRecharge;

  /**
   * The subclass passes slot 1 of its mapped array as rcvRecharge.
   */
  protected ActivityRechargeNewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvRecharge = rcvRecharge;
  }
}
