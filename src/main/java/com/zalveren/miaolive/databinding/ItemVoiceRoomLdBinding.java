/*
 * Gives code direct access to the seven views of a room list item through final public fields,
 * including a frame around the item and an OnlineAnchorLayout. The subclass finds each view and
 * hands it to the constructor in a fixed order. There are no bindable variables, so callers set
 * the content.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.multiplayervideo.view.OnlineAnchorLayout;

public abstract class ItemVoiceRoomLdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutItem;

  @NonNull
  public final PhotoView ivRoom;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final OnlineAnchorLayout onlineAvatarView;

  /**
   * The argument order must match the casts in the subclass, since each slot is assigned by
   * position.
   */
  protected ItemVoiceRoomLdBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout layoutItem, PhotoView ivRoom, TextView tvNum, TextView tvRoomName, TextView tvNotice, TextView tvCash, OnlineAnchorLayout onlineAvatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItem = layoutItem;
    this.ivRoom = ivRoom;
    this.tvNum = tvNum;
    this.tvRoomName = tvRoomName;
    this.tvNotice = tvNotice;
    this.tvCash = tvCash;
    this.onlineAvatarView = onlineAvatarView;
  }
}
