/*
 * Declares the fields of an exit-or-follow prompt layout: an icon, a PhotoView avatar and a
 * nickname text. It also declares a click-listener variable that the generated subclass applies
 * during bind passes.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class FragmentExitFollowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noRemindIcon;

  @NonNull
  public final PhotoView avatarImage;

  @NonNull
  public final TextView nicknameText;

  /**
   * Goes to the exit and follow buttons and to a separate icon, not to noRemindIcon. Change it
   * only through setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentExitFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView noRemindIcon, PhotoView avatarImage, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noRemindIcon = noRemindIcon;
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
