/*
 * Base binding for a fragment layout with a SwipeRefreshLayout, a RecyclerView and a FrameLayout,
 * plus two bindable variables: a loading flag and a click listener. Subclasses implement the two
 * setters and keep the values in the protected fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FollowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout appBarLayout;

  /**
   * Defaults to false until setLoading writes it.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FollowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeLayout, RecyclerView recyclerView, FrameLayout appBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
    this.appBarLayout = appBarLayout;
  }

  /**
   * The concrete subclass records which of the two variables changed in separate dirty bits.
   */
  public abstract void setLoading(boolean loading);
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
