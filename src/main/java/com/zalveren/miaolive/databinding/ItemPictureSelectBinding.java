/*
 * Exposes five views of a selectable picture item, plus two bindable values: a position and an
 * OnItemClickListener. Subclasses store these through the abstract setters, and the getters return
 * them. icPic and ivPicSelector are second names for ivAvatar and ivCheckmark, not extra views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.base.OnItemClickListener;

public abstract class ItemPictureSelectBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final View viewStateBg;
  @NonNull
  public final CircleImageView icPic;
  @NonNull
  public final ImageView ivPicSelector;

  /**
   * Held as a boxed Integer, so getPosition returns null until setPosition has run.
   */
  @Bindable
  protected Integer position;

  @Bindable
  protected OnItemClickListener listener;

  protected ItemPictureSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar, ImageView ivBadge, ImageView ivCheckmark, TextView tvState,
      View viewStateBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivCheckmark = ivCheckmark;
    this.tvState = tvState;
    this.viewStateBg = viewStateBg;
    // Both aliases point at the same view objects as ivAvatar and ivCheckmark, so anything done
    // through one name shows on the other.
    this.icPic = ivAvatar;
    this.ivPicSelector = ivCheckmark;
  }

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Nullable
  public OnItemClickListener getListener() {
    return listener;
  }
}
