/*
 * Gives typed access to the views of the same-list screen: a banner pager, a banner
 * ConstraintLayout, a no-data LinearLayout, a sticky recycler view, a sticky layout, a
 * swipe-refresh layout and a TextView. The constructor stores the seven views passed in by the
 * implementation class. It then stores four aliases that point at the same objects.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class SameListFragmentBinding extends ViewDataBinding {

  @NonNull public final BannerViewPager adBannerViewPage;

  @NonNull public final ConstraintLayout layoutBanner;

  @NonNull public final LinearLayout llCommonNodata;

  @NonNull public final StickyRecyclerView recyclerView;

  @NonNull public final StickyLayout stickyLayout;

  @NonNull public final SwipeRefreshLayout swipeLayout;

  @NonNull public final TextView tvGoupdate;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final BannerViewPager bannerPager;
  @NonNull
  public final TextView noDataText;

  protected SameListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager adBannerViewPage, ConstraintLayout layoutBanner,
      LinearLayout llCommonNodata, StickyRecyclerView recyclerView, StickyLayout stickyLayout,
      SwipeRefreshLayout swipeLayout, TextView tvGoupdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerViewPage = adBannerViewPage;
    this.layoutBanner = layoutBanner;
    this.llCommonNodata = llCommonNodata;
    this.recyclerView = recyclerView;
    this.stickyLayout = stickyLayout;
    this.swipeLayout = swipeLayout;
    this.tvGoupdate = tvGoupdate;
    // rootLayout here is the banner ConstraintLayout, not the layout's root view; the
    // implementation class keeps its root in its own rootLayout2 field.
    this.rootLayout = layoutBanner;
    this.linearLayout = llCommonNodata;
    this.bannerPager = adBannerViewPage;
    // noDataText is the tvGoupdate TextView.
    this.noDataText = tvGoupdate;
  }
}
