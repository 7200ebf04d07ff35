/*
 * Abstract binding for an anchor-detail header. It exposes a banner pager, four image views (one
 * of them a PhotoView), two linear layouts, a constraint root, four text views and an
 * AnchorStatusView as final fields, all set once in the constructor. A bindable clickCallback
 * field and an abstract setClickListener method leave the wiring of clicks to a concrete subclass.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.AnchorStatusView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class AnchorDetailHeadLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bvpHead;

  @NonNull
  public final ImageView imgAreaId;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivUserSigning;

  @NonNull
  public final PhotoView ivVideoHead;

  @NonNull
  public final LinearLayout clickableLayout;

  @NonNull
  public final LinearLayout llUserSign;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView clickableText;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final AnchorStatusView tvStatus;

  /**
   * Bindable field that the subclass can read during rebinding.
   */
  @Bindable
  protected View.OnClickListener clickCallback;

  /**
   * Stores each view in its same-named field. The TextViews and ImageViews can be swapped without
   * a compile error, so argument order is what keeps each field pointing at the right view.
   */
  protected AnchorDetailHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bvpHead, ImageView imgAreaId, ImageView ivLive, ImageView ivUserSigning, PhotoView ivVideoHead, LinearLayout clickableLayout, LinearLayout llUserSign, ConstraintLayout rootLayout, TextView clickableText, TextView tvLive, TextView tvNickName, TextView tvSign, AnchorStatusView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvpHead = bvpHead;
    this.imgAreaId = imgAreaId;
    this.ivLive = ivLive;
    this.ivUserSigning = ivUserSigning;
    this.ivVideoHead = ivVideoHead;
    this.clickableLayout = clickableLayout;
    this.llUserSign = llUserSign;
    this.rootLayout = rootLayout;
    this.clickableText = clickableText;
    this.tvLive = tvLive;
    this.tvNickName = tvNickName;
    this.tvSign = tvSign;
    this.tvStatus = tvStatus;
  }

  /**
   * The subclass decides which views receive the listener. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
