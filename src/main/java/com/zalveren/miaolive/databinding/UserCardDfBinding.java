/*
 * Declares the public view fields of a large layout and one bindable click listener, with no
 * binding logic of its own. A concrete subclass looks up each view in the inflated tree and hands
 * them all to the single constructor, which stores them in fields that callers then reach
 * directly. The listener is supplied afterwards through setClick. Several fields are declared with
 * broad types such as View, so callers can use only that type's methods without a cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.tg.base.view.TwoLineTextView;
import com.zalveren.miaolive.ui.view.FansGroupFlagView;
import com.zalveren.miaolive.ui.view.RoundProgressBar;

public abstract class UserCardDfBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only View methods are available without a cast to whatever the
   * layout puts there.
   */
  @NonNull
  public final View layoutCard;

  @NonNull
  public final ConstraintLayout layoutWeekStar;

  @NonNull
  public final FansGroupFlagView fansGroupFlag;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CircleImageView ivGuardSeat;

  @NonNull
  public final ImageView ivArea;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final ImageView ivGuardIcon;

  @NonNull
  public final CircleImageView ivGuardHead;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final PhotoView ivHeadFrame;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivUserTitle;

  @NonNull
  public final ImageView ivRare;

  @NonNull
  public final PhotoView ivWeekStarGift;

  /**
   * Declared as ImageView, so it takes drawables, not text.
   */
  @NonNull
  public final ImageView tvWeekStar;

  /**
   * Plain View, so only calls such as visibility, size or background apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout llAnchorCategory;

  @NonNull
  public final LinearLayout llIdxLocation;

  @NonNull
  public final LinearLayout layoutSecret;

  @NonNull
  public final LinearLayout layoutUserInfo;

  @NonNull
  public final View layoutUserName;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Declared as ConstraintLayout, unlike rlHead and rlRoot, so its children are placed by
   * constraints.
   */
  @NonNull
  public final ConstraintLayout rlUserHead;

  @NonNull
  public final RelativeLayout rlUserHeadx;

  @NonNull
  public final TextView tvAnchorLevel;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIdx;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView hostFans;

  @NonNull
  public final TextView tvSecretTips;

  @NonNull
  public final TextView tvSecretLink;

  @NonNull
  public final TextView tvUserTitle;

  @NonNull
  public final TextView hostAction;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TwoLineTextView tvWealth;

  @NonNull
  public final TwoLineTextView tvFans;

  @NonNull
  public final RoundProgressBar weekStarBg;

  /**
   * This field and the three after it are also plain Views. Setting visibility or a click listener
   * works directly, but anything specific to their real type needs a cast.
   */
  @NonNull
  public final View layoutFollow;

  @NonNull
  public final View layoutChat;

  @NonNull
  public final View layoutReplyRate;

  @NonNull
  public final View layoutOrderTime;

  /**
   * Declared only as View, so image calls need a cast to the type the layout uses.
   */
  @NonNull
  public final View ivVip;

  @NonNull
  public final RelativeLayout rlGuardLayout;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final FrameLayout flGuardSeat;

  @NonNull
  public final ImageView ivPoliceSeal;

  @NonNull
  public final TextView tvFollow;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters arrive in the order the subclass takes them from its mapped array. Many share a
   * type, such as the TextViews and LinearLayouts, so swapping two of them compiles but wires the
   * wrong view into a field.
   */
  protected UserCardDfBinding(Object _bindingComponent, View _root, int _localFieldCount, View layoutCard, ConstraintLayout layoutWeekStar, FansGroupFlagView fansGroupFlag, FrameLayout frameLayout, CircleImageView ivGuardSeat, ImageView ivArea, ImageView ivCardBg, ImageView ivGuardIcon, CircleImageView ivGuardHead, CircleImageView ivHead, PhotoView ivHeadFrame, ImageView ivMore, ImageView ivUserTitle, ImageView ivRare, PhotoView ivWeekStarGift, ImageView tvWeekStar, View line, LinearLayout layoutActions, LinearLayout llAnchorCategory, LinearLayout llIdxLocation, LinearLayout layoutSecret, LinearLayout layoutUserInfo, View layoutUserName, RelativeLayout rlHead, RelativeLayout rlRoot, ConstraintLayout rlUserHead, RelativeLayout rlUserHeadx, TextView tvAnchorLevel, TextView tvDes, TextView tvFamilyName, TextView tvName, TextView tvIdx, TextView tvLocation, TextView hostFans, TextView tvSecretTips, TextView tvSecretLink, TextView tvUserTitle, TextView hostAction, TextView tvSign, TextView tvSignature, TwoLineTextView tvWealth, TwoLineTextView tvFans, RoundProgressBar weekStarBg, View layoutFollow, View layoutChat, View layoutReplyRate, View layoutOrderTime, View ivVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCard = layoutCard;
    this.layoutWeekStar = layoutWeekStar;
    this.fansGroupFlag = fansGroupFlag;
    this.frameLayout = frameLayout;
    this.ivGuardSeat = ivGuardSeat;
    this.ivArea = ivArea;
    this.ivCardBg = ivCardBg;
    this.ivGuardIcon = ivGuardIcon;
    this.ivGuardHead = ivGuardHead;
    this.ivHead = ivHead;
    this.ivHeadFrame = ivHeadFrame;
    this.ivMore = ivMore;
    this.ivUserTitle = ivUserTitle;
    this.ivRare = ivRare;
    this.ivWeekStarGift = ivWeekStarGift;
    this.tvWeekStar = tvWeekStar;
    this.line = line;
    this.layoutActions = layoutActions;
    this.llAnchorCategory = llAnchorCategory;
    this.llIdxLocation = llIdxLocation;
    this.layoutSecret = layoutSecret;
    this.layoutUserInfo = layoutUserInfo;
    this.layoutUserName = layoutUserName;
    this.rlHead = rlHead;
    this.rlRoot = rlRoot;
    this.rlUserHead = rlUserHead;
    this.rlUserHeadx = rlUserHeadx;
    this.tvAnchorLevel = tvAnchorLevel;
    this.tvDes = tvDes;
    this.tvFamilyName = tvFamilyName;
    this.tvName = tvName;
    this.tvIdx = tvIdx;
    this.tvLocation = tvLocation;
    this.hostFans = hostFans;
    this.tvSecretTips = tvSecretTips;
    this.tvSecretLink = tvSecretLink;
    this.tvUserTitle = tvUserTitle;
    this.hostAction = hostAction;
    this.tvSign = tvSign;
    this.tvSignature = tvSignature;
    this.tvWealth = tvWealth;
    this.tvFans = tvFans;
    this.weekStarBg = weekStarBg;
    this.layoutFollow = layoutFollow;
    this.layoutChat = layoutChat;
    this.layoutReplyRate = layoutReplyRate;
    this.layoutOrderTime = layoutOrderTime;
    this.ivVip = ivVip;
    this.rlGuardLayout = rlHead;
    this.tvSendGift = hostAction;
    this.tvPrivateChat = hostFans;
    this.tvAt = tvDes;
    this.flGuardSeat = frameLayout;
    this.ivPoliceSeal = ivMore;
    this.tvFollow = tvName;
  }

  /**
   * Abstract here. Only a concrete subclass decides how the listener is stored and which views
   * receive it.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);
}
