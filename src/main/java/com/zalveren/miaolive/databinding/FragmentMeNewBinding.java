/*
 * Declares the view fields of a screen built from avatars, level and grade views, several lists,
 * text values and two included layouts, plus one bindable click listener set through the abstract
 * setClickListener. A subclass maps the views and passes every one of them to the single protected
 * constructor. The constructor stores each in a final field and registers the two included
 * bindings with setContainedBinding. Nothing here reads or changes the views after construction;
 * the fields only give typed access to them.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.base.view.AnchorLevelView;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;

public abstract class FragmentMeNewBinding extends ViewDataBinding {
  @NonNull
  public final AnchorLevelView levelView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final CircleImageView secondAvatarView;

  @NonNull
  public final CircleImageView thirdAvatarView;

  @NonNull
  public final TextView nameText;

  /**
   * Holds the binding of an included layout rather than a view; the constructor registers it as a
   * contained binding.
   */
  @NonNull
  public final InlandMeShopRechargeLdBinding rechargeBinding;

  @NonNull
  public final ImageView firstBadge;

  @NonNull
  public final ImageView secondBadge;

  @NonNull
  public final ImageView thirdBadge;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView statsText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final ImageView bannerIconOne;

  @NonNull
  public final ImageView bannerIconTwo;

  @NonNull
  public final ImageView bannerIconThree;

  /**
   * Like rvMenu and rvShop, these RecyclerViews get no adapter or layout manager from this class.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueOneText;

  @NonNull
  public final TextView valueTwoText;

  @NonNull
  public final TextView valueThreeText;

  @NonNull
  public final TextView valueFourText;

  @NonNull
  public final TextView valueFiveText;

  @NonNull
  public final TextView valueSixText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView footerTextOne;

  @NonNull
  public final TextView footerTextTwo;

  @NonNull
  public final GradeLevelView gradeView;

  @NonNull
  public final RelativeLayout gradeLayout;

  @NonNull
  public final CircleImageView badgeAvatar;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout footerLayout;
  /**
   * From here on the fields are assigned first in the constructor. The order is irrelevant for
   * plain stores, but each setContainedBinding call needs its field assigned before it runs.
   */
  @androidx.annotation.NonNull
  public final com.tg.base.view.CircleImageView ivGuard1;
  @androidx.annotation.NonNull
  public final com.tg.base.view.CircleImageView ivGuard2;
  @androidx.annotation.NonNull
  public final com.tg.base.view.CircleImageView ivGuard3;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMenu;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout layoutLevelGated;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvUserFans;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShop;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvUserCash;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvUserFollow;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvLevel;
  @androidx.annotation.NonNull
  public final com.tg.base.view.CircleImageView userHead;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvIdx;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvNickname;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivGender;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout layoutPrivilegeHeader;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout layoutPrivilegeEntries;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout layoutPrivilegeShop;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivFirstPay;
  /**
   * Second included binding, registered the same way as rechargeBinding right after it is
   * assigned.
   */
  @androidx.annotation.NonNull
  public final com.zalveren.miaolive.databinding.InlandMeShopVipBinding layoutVipCard;
  @androidx.annotation.NonNull
  public final com.tg.base.view.AnchorLevelView anchorLevelView;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivUserLabel;
  @androidx.annotation.NonNull
  public final android.widget.TextView tvUserLabel;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout unreadDot;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters are positional, and many share a type (TextView, ImageView, CircleImageView,
   * FrameLayout, RecyclerView). Swapping two of the same type still compiles but silently stores
   * views in the wrong fields, so the caller's argument order must match this list exactly.
   */
  protected FragmentMeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorLevelView levelView, ImageView leftIcon, ImageView rightIcon,
      CircleImageView avatarView, CircleImageView secondAvatarView, CircleImageView thirdAvatarView,
      TextView nameText, InlandMeShopRechargeLdBinding rechargeBinding, ImageView firstBadge,
      ImageView secondBadge, ImageView thirdBadge, ConstraintLayout infoLayout,
      LinearLayout statsLayout, TextView statsText, ImageView vipIcon, TextView vipText,
      FrameLayout bannerFrame, ImageView bannerIconOne, ImageView bannerIconTwo,
      ImageView bannerIconThree, RecyclerView firstList, RecyclerView secondList,
      LinearLayout tabLayout, TextView titleText, TextView subtitleText, TextView valueOneText,
      TextView valueTwoText, TextView valueThreeText, TextView valueFourText, TextView valueFiveText,
      TextView valueSixText, CardView cardView, RelativeLayout cardLayout, TextView footerTextOne,
      TextView footerTextTwo, GradeLevelView gradeView, RelativeLayout gradeLayout,
      CircleImageView badgeAvatar, TextView captionText, TextView countText,
      RelativeLayout footerLayout, com.tg.base.view.CircleImageView ivGuard1, com.tg.base.view.CircleImageView ivGuard2, com.tg.base.view.CircleImageView ivGuard3, androidx.recyclerview.widget.RecyclerView rvMenu, android.widget.FrameLayout layoutLevelGated, android.widget.TextView tvUserFans, androidx.recyclerview.widget.RecyclerView rvShop, android.widget.TextView tvUserCash, android.widget.TextView tvUserFollow, android.widget.TextView tvLevel, com.tg.base.view.CircleImageView userHead, android.widget.TextView tvIdx, android.widget.TextView tvNickname, android.widget.ImageView ivGender, android.widget.FrameLayout layoutPrivilegeHeader, android.widget.FrameLayout layoutPrivilegeEntries, android.widget.FrameLayout layoutPrivilegeShop, android.widget.ImageView ivFirstPay, com.zalveren.miaolive.databinding.InlandMeShopVipBinding layoutVipCard, com.tg.base.view.AnchorLevelView anchorLevelView, android.widget.ImageView ivUserLabel, android.widget.TextView tvUserLabel, android.widget.FrameLayout unreadDot) {
    // The base constructor runs first, so the base state exists before setContainedBinding is
    // called on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuard1 = ivGuard1;
    this.ivGuard2 = ivGuard2;
    this.ivGuard3 = ivGuard3;
    this.rvMenu = rvMenu;
    this.layoutLevelGated = layoutLevelGated;
    this.tvUserFans = tvUserFans;
    this.rvShop = rvShop;
    this.tvUserCash = tvUserCash;
    this.tvUserFollow = tvUserFollow;
    this.tvLevel = tvLevel;
    this.userHead = userHead;
    this.tvIdx = tvIdx;
    this.tvNickname = tvNickname;
    this.ivGender = ivGender;
    this.layoutPrivilegeHeader = layoutPrivilegeHeader;
    this.layoutPrivilegeEntries = layoutPrivilegeEntries;
    this.layoutPrivilegeShop = layoutPrivilegeShop;
    this.ivFirstPay = ivFirstPay;
    this.layoutVipCard = layoutVipCard;
    // setContainedBinding links the included binding to this one so that its rebind requests go
    // through this binding. It reads the field just stored, so it must follow the assignment.
    setContainedBinding(this.layoutVipCard);
    this.anchorLevelView = anchorLevelView;
    this.ivUserLabel = ivUserLabel;
    this.tvUserLabel = tvUserLabel;
    this.unreadDot = unreadDot;
    this.levelView = levelView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.avatarView = avatarView;
    this.secondAvatarView = secondAvatarView;
    this.thirdAvatarView = thirdAvatarView;
    this.nameText = nameText;
    this.rechargeBinding = rechargeBinding;
    // Must likewise follow the assignment above it, or the registration would see the field before
    // it is set.
    setContainedBinding(this.rechargeBinding);
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
    this.thirdBadge = thirdBadge;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.statsText = statsText;
    this.vipIcon = vipIcon;
    this.vipText = vipText;
    this.bannerFrame = bannerFrame;
    this.bannerIconOne = bannerIconOne;
    this.bannerIconTwo = bannerIconTwo;
    this.bannerIconThree = bannerIconThree;
    this.firstList = firstList;
    this.secondList = secondList;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueOneText = valueOneText;
    this.valueTwoText = valueTwoText;
    this.valueThreeText = valueThreeText;
    this.valueFourText = valueFourText;
    this.valueFiveText = valueFiveText;
    this.valueSixText = valueSixText;
    this.cardView = cardView;
    this.cardLayout = cardLayout;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
    this.gradeView = gradeView;
    this.gradeLayout = gradeLayout;
    this.badgeAvatar = badgeAvatar;
    this.captionText = captionText;
    this.countText = countText;
    this.footerLayout = footerLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
