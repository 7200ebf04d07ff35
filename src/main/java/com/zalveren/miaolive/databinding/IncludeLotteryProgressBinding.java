/*
 * Exposes the four views of a lottery progress layout as final fields: a LinearLayout, a
 * PhotoView, a ProgressBar and a TextView, all filled by a subclass before any caller can read
 * them.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class IncludeLotteryProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCrowdfunding;

  @NonNull
  public final PhotoView ivGift;

  @NonNull
  public final ProgressBar progressCrowdfunding;

  @NonNull
  public final TextView tvProgress;

  /**
   * Runs the base constructor with the root and local-field count, then assigns the views exactly
   * as received.
   */
  protected IncludeLotteryProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutCrowdfunding, PhotoView ivGift, ProgressBar progressCrowdfunding, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCrowdfunding = layoutCrowdfunding;
    this.ivGift = ivGift;
    this.progressCrowdfunding = progressCrowdfunding;
    this.tvProgress = tvProgress;
  }
}
