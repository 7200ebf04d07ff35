/*
 * Holds seventeen public final view references for one layout, so callers can reach each view
 * directly without searching the hierarchy. The views are of several types: PhotoView,
 * GradeLevelView, EmojiWebpView, TextView and ImageView. A subclass locates the views and passes
 * them to the protected constructor. The constructor stores each view in its field and forwards
 * the component, root and local field count to ViewDataBinding. The fields are assigned only here,
 * so a binding object always points at the views of the root it was built with.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView;

public abstract class ItemMessageVipBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivVipStyle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final GradeLevelView gradeLevel;

  @NonNull
  public final ImageView ivRare;

  @NonNull
  public final EmojiWebpView emojiView;

  @NonNull
  public final TextView tvFansTag;

  @NonNull
  public final PhotoView rightGifView;

  @NonNull
  public final TextView userNameView;

  @NonNull
  public final GradeLevelView gradeLevelView;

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
  public final ImageView ivHeadframe;

  @NonNull
  public final TextView stealth;

  @NonNull
  public final EmojiWebpView emojiWebpView;

  /**
   * Arguments are positional, and several share a type: gradeLevel and gradeLevelView, ivVipStyle
   * and rightGifView, and emojiView, svgaView and emojiWebpView. A swapped pair still compiles but
   * fills the wrong field, so the order must follow the parameter list exactly.
   */
  protected ItemMessageVipBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView ivVipStyle, TextView tvContent, GradeLevelView gradeLevel, ImageView ivRare, EmojiWebpView emojiView, TextView tvFansTag, PhotoView rightGifView, TextView userNameView, GradeLevelView gradeLevelView, ImageView beautifyView, EmojiWebpView svgaView, TextView groupFlagView, ImageView channelTypeView, TextView tvMessage, ImageView ivHeadframe, TextView stealth, EmojiWebpView emojiWebpView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVipStyle = ivVipStyle;
    this.tvContent = tvContent;
    this.gradeLevel = gradeLevel;
    this.ivRare = ivRare;
    this.emojiView = emojiView;
    this.tvFansTag = tvFansTag;
    this.rightGifView = rightGifView;
    this.userNameView = userNameView;
    this.gradeLevelView = gradeLevelView;
    this.beautifyView = beautifyView;
    this.svgaView = svgaView;
    this.groupFlagView = groupFlagView;
    this.channelTypeView = channelTypeView;
    this.tvMessage = tvMessage;
    this.ivHeadframe = ivHeadframe;
    this.stealth = stealth;
    this.emojiWebpView = emojiWebpView;
  }
}
