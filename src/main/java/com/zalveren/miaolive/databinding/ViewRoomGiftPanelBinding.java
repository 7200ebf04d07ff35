/*
 * Holds typed references to every view of the room gift panel layout plus one bindable flag, so
 * screens reach the gift pager, gift list, balance and recharge texts, recipient containers, send
 * button, banner and anchor list without looking views up by id. A concrete subclass maps the
 * inflated hierarchy, passes each view to the protected constructor in a fixed order, and
 * implements setIsLiveRoom. Callers then read the public final fields and set the flag.
 */
package com.zalveren.miaolive.databinding;

import android.widget.ImageView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.gift.GiftTabViewPager;
import com.zalveren.miaolive.ui.view.QuickSendPanelView;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Abstract so the field set and constructor order stay fixed while the subclass supplies the
 * id-to-view mapping and the dirty-flag handling. Every view field is final and assigned exactly
 * once, in the constructor.
 */
public abstract class ViewRoomGiftPanelBinding extends ViewDataBinding {
  @NonNull
  public final GiftTabViewPager giftViewPager;

  @NonNull
  public final RecyclerView rvSelectGift;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final FrameLayout layoutSendUser;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final FrameLayout viewSendUser;

  @NonNull
  public final QuickSendPanelView quickSendView;

  @NonNull
  public final TextView tvSendUser;

  @NonNull
  public final FrameLayout layoutMultiGift;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final PhotoView ivFirstCharge;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final RecyclerView rvAnchor;

  @NonNull
  public final FrameLayout anchorLayout;

  @NonNull
  public final ImageView ivAllmic;

  @NonNull
  public final FrameLayout anchorListLayout;

  @NonNull
  public final FrameLayout singleAnchorLayout;

  @NonNull
  public final TextView btnAnchorList;

  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final PhotoView ivAvatar;

  @Bindable
  protected boolean mIsLiveRoom;

  /**
   * Takes the views in the same order the subclass reads them from its bindings array. Swapping
   * two same-typed arguments, such as two TextViews, would still compile but point the fields at
   * the wrong views.
   */
  protected ViewRoomGiftPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, GiftTabViewPager giftViewPager, RecyclerView rvSelectGift, TextView tvCash, FrameLayout layoutSendUser, TextView tvRecharge, FrameLayout viewSendUser, QuickSendPanelView quickSendView, TextView tvSendUser, FrameLayout layoutMultiGift, Button btnSend, PhotoView ivFirstCharge, BannerViewPager banner, RecyclerView rvAnchor, FrameLayout anchorLayout, ImageView ivAllmic, FrameLayout anchorListLayout, FrameLayout singleAnchorLayout, TextView btnAnchorList, TextView btnRefresh, TextView btnClose, TextView btnFollow, TextView tvNickname, PhotoView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftViewPager = giftViewPager;
    this.rvSelectGift = rvSelectGift;
    this.tvCash = tvCash;
    this.layoutSendUser = layoutSendUser;
    this.tvRecharge = tvRecharge;
    this.viewSendUser = viewSendUser;
    this.quickSendView = quickSendView;
    this.tvSendUser = tvSendUser;
    this.layoutMultiGift = layoutMultiGift;
    this.btnSend = btnSend;
    this.ivFirstCharge = ivFirstCharge;
    this.banner = banner;
    this.rvAnchor = rvAnchor;
    this.anchorLayout = anchorLayout;
    this.ivAllmic = ivAllmic;
    this.anchorListLayout = anchorListLayout;
    this.singleAnchorLayout = singleAnchorLayout;
    this.btnAnchorList = btnAnchorList;
    this.btnRefresh = btnRefresh;
    this.btnClose = btnClose;
    this.btnFollow = btnFollow;
    this.tvNickname = tvNickname;
    this.ivAvatar = ivAvatar;
  }

  /**
   * The subclass stores the flag here and marks it dirty so the next binding pass sees it.
   */
  public abstract void setIsLiveRoom(boolean isLiveRoom);
}
