/*
 * Abstract generated binding for one voice-room seat view. It holds typed references to the seat's
 * avatar, frames, animations, icons and text views. The constructor takes them in the layout's
 * order and stores each in a public final field. The layout declares no variables, so this class
 * has no setters.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView;

public abstract class VoiceTalkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PhotoView bossSeatImage;

  @NonNull
  public final CircleImageView ivCircle;

  @NonNull
  public final EmojiWebpView emojiView;

  @NonNull
  public final ImageView seatLockView;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView seatNumberIcon;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final PhotoView talkingAnim;

  @NonNull
  public final PhotoView headFrame;

  @NonNull
  public final TextView tvClickSeat;

  @NonNull
  public final TextView hostGiftCountText;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView seatIndexText;

  @NonNull
  public final View viewHead;

  /**
   * Not a separate view: the constructor assigns it the same object as rootLayout, so changes
   * through either field reach one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout seatLayout;

  /**
   * The parameter order must match the subclass's super call; seatLayout has no parameter of its
   * own.
   */
  protected VoiceTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, PhotoView bossSeatImage, CircleImageView ivCircle, EmojiWebpView emojiView, ImageView seatLockView, ImageView muteIcon, ImageView seatNumberIcon, CircleImageView headImage, PhotoView talkingAnim, PhotoView headFrame, TextView tvClickSeat, TextView hostGiftCountText, TextView giftCountText, TextView nameText, TextView seatIndexText, View viewHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bossSeatImage = bossSeatImage;
    this.ivCircle = ivCircle;
    this.emojiView = emojiView;
    this.seatLockView = seatLockView;
    this.muteIcon = muteIcon;
    this.seatNumberIcon = seatNumberIcon;
    this.headImage = headImage;
    this.talkingAnim = talkingAnim;
    this.headFrame = headFrame;
    this.tvClickSeat = tvClickSeat;
    this.hostGiftCountText = hostGiftCountText;
    this.giftCountText = giftCountText;
    this.nameText = nameText;
    this.seatIndexText = seatIndexText;
    this.viewHead = viewHead;
    this.seatLayout = rootLayout;
  }
}
