/*
 * Exposes the views of one item in the same-list layout, together with a nested
 * HotAnchorListItemBinding for an included layout. The protected constructor receives each view
 * already cast by the implementation class and stores it under its id-based name. It then stores
 * most of them a second time under a descriptive alias. Both names point at one object, so a
 * change made through either shows through the other. ivRedPacketIcon, clNew and hotAnchorItem
 * have no alias.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.AnchorLevelView;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;

public abstract class SameItemListBinding extends ViewDataBinding {

  @NonNull public final AnchorLevelView alvAnchorLevel;

  @NonNull public final CardView card;

  @NonNull public final ConstraintLayout clNew;

  /**
   * The binding of the included hot anchor item, not a view; its views are reached through its own
   * fields.
   */
  @NonNull public final HotAnchorListItemBinding hotAnchorItem;

  @NonNull public final PhotoView ivAnchorLabel;

  @NonNull public final PhotoView ivGameIcon;

  @NonNull public final ImageView ivIsnew;

  @NonNull public final CircleImageView ivOverseas;

  @NonNull public final PhotoView ivRedPacketIcon;

  @NonNull public final PhotoView sdAnchorCover;

  @NonNull public final TextView tvArea;

  @NonNull public final TextView tvDistance;

  @NonNull public final TextView tvFamily;

  @NonNull public final TextView tvNickname;

  @NonNull public final TextView tvViewNum;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final PhotoView gameIconView;
  @NonNull
  public final PhotoView anchorCover;
  @NonNull
  public final PhotoView anchorLabelView;
  @NonNull
  public final AnchorLevelView anchorLevelView;
  @NonNull
  public final TextView nicknameText;
  @NonNull
  public final TextView familyText;
  @NonNull
  public final ImageView newBadge;
  @NonNull
  public final TextView areaText;
  @NonNull
  public final TextView distanceText;
  @NonNull
  public final CircleImageView overseasImage;
  @NonNull
  public final TextView viewNumText;

  /**
   * The argument order must match the casts in the implementation class's private constructor.
   * Swapping two parameters of the same type, such as two of the four PhotoViews or two of the
   * five TextViews, would still compile but wire the wrong views.
   */
  protected SameItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorLevelView alvAnchorLevel, CardView card,
      ConstraintLayout clNew, HotAnchorListItemBinding hotAnchorItem,
      PhotoView ivAnchorLabel, PhotoView ivGameIcon, ImageView ivIsnew, CircleImageView ivOverseas,
      PhotoView ivRedPacketIcon, PhotoView sdAnchorCover, TextView tvArea, TextView tvDistance,
      TextView tvFamily, TextView tvNickname, TextView tvViewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alvAnchorLevel = alvAnchorLevel;
    this.card = card;
    this.clNew = clNew;
    this.hotAnchorItem = hotAnchorItem;
    // Registers this binding as the parent of the included item binding, so rebind requests from
    // hotAnchorItem go through this binding.
    setContainedBinding(this.hotAnchorItem);
    this.ivAnchorLabel = ivAnchorLabel;
    this.ivGameIcon = ivGameIcon;
    this.ivIsnew = ivIsnew;
    this.ivOverseas = ivOverseas;
    this.ivRedPacketIcon = ivRedPacketIcon;
    this.sdAnchorCover = sdAnchorCover;
    this.tvArea = tvArea;
    this.tvDistance = tvDistance;
    this.tvFamily = tvFamily;
    this.tvNickname = tvNickname;
    this.tvViewNum = tvViewNum;
    // Aliases start here; each is the same object as the parameter it copies, not a new view.
    this.cardView = card;
    this.gameIconView = ivGameIcon;
    this.anchorCover = sdAnchorCover;
    this.anchorLabelView = ivAnchorLabel;
    this.anchorLevelView = alvAnchorLevel;
    this.nicknameText = tvNickname;
    this.familyText = tvFamily;
    this.newBadge = ivIsnew;
    this.areaText = tvArea;
    this.distanceText = tvDistance;
    this.overseasImage = ivOverseas;
    this.viewNumText = tvViewNum;
  }
}
