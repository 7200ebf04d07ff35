/*
 * Abstract binding for a campaign list item with no bindable variables. It exposes a circle image,
 * a constraint root and three text views. It also publishes three extra field names that point at
 * those same views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class CampaignItemFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView activeImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView activeName;

  @NonNull
  public final TextView activeState;

  @NonNull
  public final CircleImageView ivImage;

  protected CampaignItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView activeImage, ConstraintLayout rootLayout, TextView tvState, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeImage = activeImage;
    this.rootLayout = rootLayout;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    // activeName, activeState and ivImage are not separate views. They hold the same objects as
    // tvTitle, tvState and activeImage, so setting text or an image through either name changes
    // one view.
    this.activeName = tvTitle;
    this.activeState = tvState;
    this.ivImage = activeImage;
  }
}
