/*
 * Exposes an ad-anchor item's banner pager, anchor layout and two text views, plus a bindable
 * nullable Integer position that subclasses set through setPosition. The views are fixed at
 * construction; the position is the one value that can change afterwards.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.multiplayervideo.view.OnlineAnchorLayout;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ItemAdAnchorBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final OnlineAnchorLayout anchorLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView numTextView;

  /**
   * Null is allowed, since setPosition takes a nullable Integer.
   */
  @Bindable
  protected Integer mPosition;

  protected ItemAdAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerViewPager, OnlineAnchorLayout anchorLayout, TextView titleTextView, TextView numTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
    this.anchorLayout = anchorLayout;
    this.titleTextView = titleTextView;
    this.numTextView = numTextView;
  }

  public abstract void setPosition(@Nullable Integer position);
}
