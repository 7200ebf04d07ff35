/*
 * Declares the hot-anchor screen's binding: a banner, a sticky list inside a sticky layout and
 * swipe-refresh container, a title text, and three nested bindings. The nested ones are a top
 * section and two recommended-anchor views, registered as contained so they rebind with this one.
 * Subclasses implement the title, refreshing and click-handler setters. Refreshing and the click
 * handler are stored in bindable fields here, while the title has no field in this class.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class HotAnchorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final StickyRecyclerView stickyRecyclerView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final IncludeHotAnchorTopBinding includeTop;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HotRecAnchorViewBinding recAnchorFirst;

  @NonNull
  public final HotRecAnchorViewBinding recAnchorSecond;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final StickyLayout stickyLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  /**
   * Primitive, so it defaults to false and cannot be null.
   */
  @Bindable
  protected boolean mRefreshing;

  @Bindable
  protected View.OnClickListener mClickHandler;

  protected HotAnchorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerViewPager, StickyRecyclerView stickyRecyclerView, ConstraintLayout topLayout, IncludeHotAnchorTopBinding includeTop, LinearLayout linearLayout, HotRecAnchorViewBinding recAnchorFirst, HotRecAnchorViewBinding recAnchorSecond, ConstraintLayout contentLayout, StickyLayout stickyLayout, SwipeRefreshLayout swipeRefresh, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
    this.stickyRecyclerView = stickyRecyclerView;
    this.topLayout = topLayout;
    this.includeTop = includeTop;
    // Each nested binding is registered right after it is stored, so it is rebound as part of this
    // binding rather than on its own.
    setContainedBinding(this.includeTop);
    this.linearLayout = linearLayout;
    this.recAnchorFirst = recAnchorFirst;
    setContainedBinding(this.recAnchorFirst);
    this.recAnchorSecond = recAnchorSecond;
    setContainedBinding(this.recAnchorSecond);
    this.contentLayout = contentLayout;
    this.stickyLayout = stickyLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  /**
   * No matching field is declared here, so where the title is kept depends on the subclass.
   */
  public abstract void setTitle(@Nullable String title);
  public abstract void setRefreshing(boolean refreshing);
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
