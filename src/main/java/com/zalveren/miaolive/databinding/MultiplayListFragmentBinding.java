/*
 * Exposes six views of a list screen as public final fields: a banner container and pager, a
 * StickyRecyclerView, a SwipeRefreshLayout, a sticky area and an empty-state layout. The subclass
 * finds each view and the constructor stores it unchanged. There are no bindable variables, so
 * callers work on the views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class MultiplayListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final StickyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout stickyLayout;

  @NonNull
  public final FrameLayout noDataLayout;

  /**
   * Parameters are positional, so their order must match the cast order in
   * MultiplayListFragmentBindingImpl.
   */
  protected MultiplayListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerLayout, BannerViewPager bannerPager, StickyRecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, FrameLayout stickyLayout, FrameLayout noDataLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.bannerPager = bannerPager;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.stickyLayout = stickyLayout;
    this.noDataLayout = noDataLayout;
  }
}
