/*
 * Abstract binding for a layout that holds a swipe-to-refresh container and a load-more list. Both
 * views are exposed as final fields. The subclass constructor sets them once, so callers use them
 * directly and never look them up by id.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import com.zalveren.miaolive.ui.view.LoadMoreRecyclerView;
import com.zalveren.miaolive.ui.view.SimpleSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActiveCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SimpleSwipeRefreshLayout swipeLayout;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  protected ActiveCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleSwipeRefreshLayout swipeLayout, LoadMoreRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
  }
}
