/*
 * Holds final references to five views of one layout: two TextViews, a FrameLayout and two
 * RecyclerViews. Callers use these fields instead of searching the view tree. A subclass finds the
 * views and passes them to the protected constructor, which stores each one once. The superclass
 * keeps the root view and the binding component.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVipSeatBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvBuySeat;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RecyclerView seatRecyclerView;

  @NonNull
  public final RecyclerView vipUserRecyclerView;

  protected FragmentVipSeatBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBuyVip, TextView tvBuySeat, FrameLayout emptyView, RecyclerView seatRecyclerView, RecyclerView vipUserRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuyVip = tvBuyVip;
    this.tvBuySeat = tvBuySeat;
    this.emptyView = emptyView;
    this.seatRecyclerView = seatRecyclerView;
    this.vipUserRecyclerView = vipUserRecyclerView;
  }
}
