/*
 * Declares the view fields of the hot-anchor list item together with a bindable anchor value that
 * subclasses set through setAnchor. The constructor takes thirteen views and stores them as given.
 * It then fills a second set of fields that point at some of those same views, so one view can be
 * reached under two or three names. No field is copied or wrapped.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.model.Anchor;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;

public abstract class HotAnchorListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final PhotoView anchorLabel;

  @NonNull
  public final PhotoView gameIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final CircleImageView overseasIcon;

  @NonNull
  public final PhotoView redPacketIcon;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final PhotoView coverImage;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView familyText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView viewNumText;
  @NonNull
  public final android.view.View anchorLevelView;
  @NonNull
  public final PhotoView gameIconView;
  @NonNull
  public final PhotoView headView;
  @NonNull
  public final PhotoView coverView;
  @NonNull
  public final PhotoView anchorLabelView;
  @NonNull
  public final LinearLayout areaIcon;
  @NonNull
  public final CircleImageView nationFlagView;
  @NonNull
  public final ImageView passwordIcon;
  @NonNull
  public final PhotoView labelView;

  @Bindable
  protected Anchor mAnchor;

  protected HotAnchorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, PhotoView anchorLabel, PhotoView gameIcon, ImageView lockIcon,
      CircleImageView overseasIcon, PhotoView redPacketIcon, LinearLayout areaLayout,
      PhotoView coverImage, TextView areaText, TextView familyText, TextView nicknameText,
      TextView viewNumText,
      android.view.View anchorLevelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.anchorLabel = anchorLabel;
    this.gameIcon = gameIcon;
    this.lockIcon = lockIcon;
    this.overseasIcon = overseasIcon;
    this.redPacketIcon = redPacketIcon;
    this.areaLayout = areaLayout;
    this.coverImage = coverImage;
    this.areaText = areaText;
    this.familyText = familyText;
    this.nicknameText = nicknameText;
    this.viewNumText = viewNumText;
    this.anchorLevelView = anchorLevelView;
    // From this line on, each field is an alias of an earlier one: gameIconView is gameIcon,
    // headView is redPacketIcon and coverView is coverImage.
    this.gameIconView = gameIcon;
    this.headView = redPacketIcon;
    this.coverView = coverImage;
    // anchorLabel backs two aliases, anchorLabelView and labelView, so all three fields refer to
    // one view.
    this.anchorLabelView = anchorLabel;
    // areaIcon is areaLayout, nationFlagView is overseasIcon and passwordIcon is lockIcon, so
    // changing one of these fields' views changes the other.
    this.areaIcon = areaLayout;
    this.nationFlagView = overseasIcon;
    this.passwordIcon = lockIcon;
    this.labelView = anchorLabel;
  }

  /**
   * Each subclass decides how a new anchor reaches the views, or whether it does.
   */
  public abstract void setAnchor(@androidx.annotation.Nullable com.tg.base.model.Anchor anchor);
}
