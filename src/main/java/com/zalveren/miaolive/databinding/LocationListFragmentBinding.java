/*
 * Holds typed references to six views of a location list layout: a text view, a swipe refresh
 * container, a sticky recycler, a banner pager and two frames. A concrete subclass finds them by
 * id and sets them once through the protected constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class LocationListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationContent;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StickyRecyclerView recyclerView;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FrameLayout noLocationLayout;

  /**
   * The parameter order must match the subclass call, which casts slots 1 to 6 of its bindings
   * array in this same order. The two frames share a type, so swapping them would compile but
   * attach the wrong views.
   */
  protected LocationListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView locationContent, SwipeRefreshLayout refreshLayout, StickyRecyclerView recyclerView, FrameLayout bannerLayout, BannerViewPager banner, FrameLayout noLocationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationContent = locationContent;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.bannerLayout = bannerLayout;
    this.banner = banner;
    this.noLocationLayout = noLocationLayout;
  }
}
