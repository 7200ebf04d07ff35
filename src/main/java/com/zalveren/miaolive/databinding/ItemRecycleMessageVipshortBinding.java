/*
 * Gives callers direct access to twenty-five views of one layout. Most are ImageViews and
 * TextViews, with two GradeLevelViews and three EmojiWebpViews. The protected constructor receives
 * the views already located by a subclass, stores each in the field of the same name and forwards
 * the component, root and local field count to ViewDataBinding. The fields match
 * ItemRecycleMessageBinding in name, type and order, except that there is no ImageView named
 * system. The fields are final, so the views held never change after construction.
 */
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
  public final GradeLevelView gradeLevel;

  @NonNull
  public final ImageView ivGuardMedal;

  @NonNull
  public final ImageView ivPotential;

  @NonNull
  public final ImageView ivRare;

  @NonNull
  public final EmojiWebpView emojiView;

  @NonNull
  public final TextView tvFansTag;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final GradeLevelView gradeLevelView;

  @NonNull
  public final ImageView vipView;

  @NonNull
  public final ImageView vipGreenView;

  @NonNull
  public final ImageView beautifyView;

  @NonNull
  public final EmojiWebpView svgaView;

  @NonNull
  public final TextView groupFlagView;

  @NonNull
  public final ImageView channelTypeView;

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
  public final ImageView medalView;

  @NonNull
  public final ImageView potentialView;

  @NonNull
  public final ImageView rareView;

  /**
   * The order matches ItemRecycleMessageBinding minus the system ImageView, so emojiWebpView comes
   * directly after stealth. Code adapted from that class must drop that one argument. Otherwise
   * every later view lands one position off and either fails a cast or fills the wrong field.
   */
  protected ItemRecycleMessageVipshortBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent, GradeLevelView gradeLevel, ImageView ivGuardMedal, ImageView ivPotential, ImageView ivRare, EmojiWebpView emojiView, TextView tvFansTag, TextView userNameView, GradeLevelView gradeLevelView, ImageView vipView, ImageView vipGreenView, ImageView beautifyView, EmojiWebpView svgaView, TextView groupFlagView, ImageView channelTypeView, TextView tvMessage, ImageView ivAvatar, ImageView wealthLevel, ImageView ivHeadframe, TextView stealth, EmojiWebpView emojiWebpView, TextView contentView, ImageView medalView, ImageView potentialView, ImageView rareView) {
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
