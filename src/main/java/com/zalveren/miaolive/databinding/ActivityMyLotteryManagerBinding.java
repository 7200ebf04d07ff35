/*
 * Abstract binding that exposes three TextViews and a LoadMoreRecyclerView from its layout as
 * public final fields. The subclass constructor sets all four once from mapped views; this class
 * holds no variables and no other state.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zalveren.miaolive.ui.view.LoadMoreRecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMyLotteryManagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLotteryCenter;

  @NonNull
  public final TextView tvLotteryRecord;

  @NonNull
  public final TextView tvLotteryCount;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  /**
   * Argument order matters: the subclass passes the mapped slots 1 to 4 in this same order, so
   * swapping two TextView parameters would swap which view each field holds without any error.
   */
  protected ActivityMyLotteryManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLotteryCenter, TextView tvLotteryRecord, TextView tvLotteryCount, LoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLotteryCenter = tvLotteryCenter;
    this.tvLotteryRecord = tvLotteryRecord;
    this.tvLotteryCount = tvLotteryCount;
    this.recyclerView = recyclerView;
  }
}
