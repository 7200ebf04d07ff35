/*
 * Abstract binding for a layout whose one named view is a LoadMoreRecyclerView. The subclass
 * constructor stores it once in a final field, so callers use the list without looking it up.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.zalveren.miaolive.ui.view.LoadMoreRecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLotteryCenterBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  protected ActivityLotteryCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
