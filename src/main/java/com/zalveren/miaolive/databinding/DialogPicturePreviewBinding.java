package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class DialogPicturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager bannerViewPager;

  protected DialogPicturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager bannerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
  }
}
