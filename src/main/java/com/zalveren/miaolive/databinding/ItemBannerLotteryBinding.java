/*
 * Holds direct references to the count TextView and FrameLayout inside an inflated item view, so
 * callers reach them without lookups; the concrete subclass finds both views and passes them to
 * this constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBannerLotteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTextView;

  @NonNull
  public final FrameLayout frameLayout;

  protected ItemBannerLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countTextView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTextView = countTextView;
    this.frameLayout = frameLayout;
  }
}
