/*
 * Holds direct references to the eight views of an anchor list item so callers can fill them
 * without lookups. The subclass finds each view and passes it to the constructor, which only
 * stores it. No bindable variables are declared, so all content is set by code through these
 * public fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;

public abstract class ItemVoiceAnchorListBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvGps;

  @NonNull
  public final TextView tvLuckyId;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final PhotoView ivOnline;

  @NonNull
  public final GradeLevelView levelView;

  @NonNull
  public final TextView tvCharm;

  /**
   * Receives views the subclass has already found; _localFieldCount is passed to the base class
   * unchanged.
   */
  protected ItemVoiceAnchorListBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView ivAvatar, TextView tvName, TextView tvGps, TextView tvLuckyId, TextView tvRoomName, PhotoView ivOnline, GradeLevelView levelView, TextView tvCharm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvGps = tvGps;
    this.tvLuckyId = tvLuckyId;
    this.tvRoomName = tvRoomName;
    this.ivOnline = ivOnline;
    this.levelView = levelView;
    this.tvCharm = tvCharm;
  }
}
