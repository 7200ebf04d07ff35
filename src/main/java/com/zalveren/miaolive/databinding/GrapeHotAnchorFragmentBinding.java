/*
 * Holds references to the views and nested bindings of one layout: a BannerViewPager, a
 * StickyRecyclerView, a tab RecyclerView, two TextViews, layout containers and four nested
 * bindings of two item types. The constructor stores each reference and registers the nested
 * bindings with this one. It then copies six references into second fields, so two names point at
 * one object. A Boolean and a click listener are declared bindable, for a subclass to set through
 * the abstract setters.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class GrapeHotAnchorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final StickyRecyclerView recyclerView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final HotAnchorListTopItemBinding topItemRight;

  @NonNull
  public final HotAnchorListTopItemBinding topItemLeft;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final HotRecAnchorViewBinding recAnchorLeft;

  @NonNull
  public final HotRecAnchorViewBinding recAnchorRight;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StickyLayout scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Not passed in: the constructor points it at rootLayout, so both fields name the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutVideo;

  /**
   * Same object as topItemLeft; topRight likewise equals topItemRight.
   */
  @NonNull
  public final HotAnchorListTopItemBinding topLeft;

  @NonNull
  public final HotAnchorListTopItemBinding topRight;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final HotRecAnchorViewBinding video1;

  @NonNull
  public final HotRecAnchorViewBinding video2;

  /**
   * A nullable Boolean, so it can be true, false or unset.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes fourteen references. The six alias fields are derived here rather than passed, so either
   * name reaches the same view or binding.
   */
  protected GrapeHotAnchorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager banner, StickyRecyclerView recyclerView, Barrier barrier, HotAnchorListTopItemBinding topItemRight, HotAnchorListTopItemBinding topItemLeft, LinearLayout containerLayout, HotRecAnchorViewBinding recAnchorLeft, HotRecAnchorViewBinding recAnchorRight, ConstraintLayout rootLayout, StickyLayout scrollView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView rvTabs, TextView title, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.barrier = barrier;
    this.topItemRight = topItemRight;
    // setContainedBinding links each nested binding to this one, so a rebind that a nested binding
    // requests goes through this parent.
    setContainedBinding(this.topItemRight);
    this.topItemLeft = topItemLeft;
    setContainedBinding(this.topItemLeft);
    this.containerLayout = containerLayout;
    this.recAnchorLeft = recAnchorLeft;
    setContainedBinding(this.recAnchorLeft);
    this.recAnchorRight = recAnchorRight;
    setContainedBinding(this.recAnchorRight);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rvTabs = rvTabs;
    this.title = title;
    this.tvSubtitle = tvSubtitle;
    // The aliases are copied from the same parameters as the originals, so each pair is identical
    // from construction on.
    this.layoutVideo = rootLayout;
    this.topLeft = topItemLeft;
    this.topRight = topItemRight;
    this.refreshLayout = swipeRefreshLayout;
    this.video1 = recAnchorLeft;
    this.video2 = recAnchorRight;
  }

  public abstract void setLoading(@Nullable Boolean loading);
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
