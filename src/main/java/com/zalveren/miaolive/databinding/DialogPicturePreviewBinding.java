/*
 * Exposes a BannerViewPager from a picture preview layout as a public final field set once by the
 * constructor. With no bindable variables, callers configure the pager directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zhpan.bannerview.BannerViewPager;

public abstract class DialogPicturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerViewPager;

  protected DialogPicturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
  }
}
