/*
 * Abstract generated binding for the end-of-watch screen. It holds the avatar, name, id, time,
 * follow and action views as public final fields, each set once in the constructor. Its one
 * variable is a click listener, declared @Bindable and stored in the protected field
 * clickListener, and a concrete subclass implements setClickListener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class WatchEndFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView secondaryActionTextView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Unlike the password binding's mClickListener, this field has no m prefix, and subclasses must
   * write it under this name.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected WatchEndFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, ImageView ivFollow, LinearLayout llInfo, LinearLayout llTime, CircleImageView ivAvatar, TextView title, TextView actionTextView, TextView tvFollow, TextView secondaryActionTextView, TextView tvId, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivFollow = ivFollow;
    this.llInfo = llInfo;
    this.llTime = llTime;
    this.ivAvatar = ivAvatar;
    this.title = title;
    this.actionTextView = actionTextView;
    this.tvFollow = tvFollow;
    this.secondaryActionTextView = secondaryActionTextView;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Abstract, so how this screen's clicks are wired depends entirely on the subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
