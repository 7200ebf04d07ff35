/*
 * Holds the views of a followed-user list row: avatar, nickname, sex icon, grade level, status and
 * a follow button. It also keeps bindable position and listener values. A concrete subclass sets
 * the views once in the constructor and implements the two setters, whose stored values it reads
 * when a click arrives.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.ui.view.UserStatusView;

public abstract class MeFollowListItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView avatarView;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final ImageView sexView;

  @NonNull
  public final GradeLevelView gradeLevelView;

  @NonNull
  public final UserStatusView statusView;

  @NonNull
  public final ImageView followButton;

  /**
   * Kept as an Integer so it can be null. A subclass must handle that before passing it on as a
   * plain int.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The two ImageViews, sexView and followButton, share a type, so swapping them in the call would
   * compile but misplace the click target.
   */
  protected MeFollowListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView avatarView, TextView nickView, ImageView sexView, GradeLevelView gradeLevelView, UserStatusView statusView, ImageView followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nickView = nickView;
    this.sexView = sexView;
    this.gradeLevelView = gradeLevelView;
    this.statusView = statusView;
    this.followButton = followButton;
  }

  public abstract void setPosition(@Nullable Integer position);
  public abstract void setListener(@Nullable OnItemClickListener listener);
}
