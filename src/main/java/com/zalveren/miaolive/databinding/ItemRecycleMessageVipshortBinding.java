package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView;

public abstract class ItemRecycleMessageVipshortBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout gradeLevel;

  @NonNull
  public final ImageView ivGuardMedal;

  @NonNull
  public final ImageView ivPotential;

  @NonNull
  public final ImageView ivRare;

  @NonNull
  public final FrameLayout emojiView;

  @NonNull
  public final TextView tvFansTag;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final GradeLevelView gradeLevelView;

  @NonNull
  public final FrameLayout vipView;

  @NonNull
  public final FrameLayout vipGreenView;

  @NonNull
  public final FrameLayout beautifyView;

  @NonNull
  public final FrameLayout svgaView;

  @NonNull
  public final FrameLayout groupFlagView;

  @NonNull
  public final FrameLayout channelTypeView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView wealthLevel;

  @NonNull
  public final ImageView ivHeadframe;

  @NonNull
  public final TextView stealth;

  @NonNull
  public final EmojiWebpView emojiWebpView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final FrameLayout medalView;

  @NonNull
  public final FrameLayout potentialView;

  @NonNull
  public final FrameLayout rareView;

  protected ItemRecycleMessageVipshortBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, FrameLayout gradeLevel, ImageView ivGuardMedal, ImageView ivPotential, ImageView ivRare, FrameLayout emojiView, TextView tvFansTag, TextView userNameView, GradeLevelView gradeLevelView, FrameLayout vipView, FrameLayout vipGreenView, FrameLayout beautifyView, FrameLayout svgaView, FrameLayout groupFlagView, FrameLayout channelTypeView, TextView tvMessage, ImageView ivAvatar, ImageView wealthLevel, ImageView ivHeadframe, TextView stealth, EmojiWebpView emojiWebpView, TextView contentView, FrameLayout medalView, FrameLayout potentialView, FrameLayout rareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.gradeLevel = gradeLevel;
    this.ivGuardMedal = ivGuardMedal;
    this.ivPotential = ivPotential;
    this.ivRare = ivRare;
    this.emojiView = emojiView;
    this.tvFansTag = tvFansTag;
    this.userNameView = userNameView;
    this.gradeLevelView = gradeLevelView;
    this.vipView = vipView;
    this.vipGreenView = vipGreenView;
    this.beautifyView = beautifyView;
    this.svgaView = svgaView;
    this.groupFlagView = groupFlagView;
    this.channelTypeView = channelTypeView;
    this.tvMessage = tvMessage;
    this.ivAvatar = ivAvatar;
    this.wealthLevel = wealthLevel;
    this.ivHeadframe = ivHeadframe;
    this.stealth = stealth;
    this.emojiWebpView = emojiWebpView;
    this.contentView = contentView;
    this.medalView = medalView;
    this.potentialView = potentialView;
    this.rareView = rareView;
  }
}
