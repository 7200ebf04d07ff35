/*
 * Declares the home screen's binding: seven non-null view references, a nested toolbar binding,
 * and two bindable values (a click listener and a top padding) that a concrete subclass applies to
 * views. The constructor only stores what the subclass hands it. It registers the toolbar binding
 * as contained, so the toolbar's rebinds are driven from this binding. The getters return the last
 * values passed to the setters, which may be null.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalveren.miaolive.ui.view.StyleTabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final StyleTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final HomeToolbarLayoutBinding include;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BannerViewPager adBannerViewPage2;

  /**
   * Holds the listener last given to setClickHandler; null until that setter is called.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Boxed so it can be null; the implementing class turns null into 0 when it applies the padding.
   */
  @Bindable
  protected Integer mPaddingTop;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, StyleTabLayout tabLayout, ViewPager viewPager, HomeToolbarLayoutBinding include, IndicatorView indicatorView, LinearLayout llTop, FrameLayout frameLayout, BannerViewPager adBannerViewPage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.include = include;
    setContainedBinding(this.include);
    this.indicatorView = indicatorView;
    this.llTop = llTop;
    this.frameLayout = frameLayout;
    this.adBannerViewPage2 = adBannerViewPage2;
  }

  /**
   * Implemented by the subclass to store the value, mark it dirty and schedule a rebind.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
  public abstract void setPaddingTop(@Nullable Integer paddingTop);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @Nullable
  public Integer getPaddingTop() {
    return mPaddingTop;
  }
}
