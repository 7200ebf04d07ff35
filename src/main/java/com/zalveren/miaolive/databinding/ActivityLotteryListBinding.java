/*
 * Abstract binding that holds the count TextView and the RecyclerView of its layout as public
 * final fields. The subclass constructor sets them once from the views that mapBindings finds, so
 * callers use these fields instead of looking views up by id.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLotteryListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLotteryCount;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityLotteryListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLotteryCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLotteryCount = tvLotteryCount;
    this.recyclerView = recyclerView;
  }
}
