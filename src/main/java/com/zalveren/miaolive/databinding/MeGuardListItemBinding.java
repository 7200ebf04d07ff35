/*
 * Holds the views of a guard list row: avatar, sex text and icon, grade level, status, guard icon
 * and guard level text. It also keeps bindable position and listener values. A concrete subclass
 * sets the views once through the constructor and implements the setters, reading the stored
 * values when a click arrives.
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

public abstract class MeGuardListItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView avatarView;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final ImageView sexIcon;

  @NonNull
  public final GradeLevelView gradeLevelView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView guardIcon;

  @NonNull
  public final TextView guardLevelText;

  /**
   * Nullable Integer, so a subclass has to turn null into a usable index before reporting it.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Seven parameters with repeated TextView and ImageView types must keep this exact order. A
   * swapped pair would compile and bind the wrong view.
   */
  protected MeGuardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView avatarView, TextView sexText, ImageView sexIcon, GradeLevelView gradeLevelView, TextView statusText, ImageView guardIcon, TextView guardLevelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.sexText = sexText;
    this.sexIcon = sexIcon;
    this.gradeLevelView = gradeLevelView;
    this.statusText = statusText;
    this.guardIcon = guardIcon;
    this.guardLevelText = guardLevelText;
  }

  public abstract void setPosition(@Nullable Integer position);
  public abstract void setListener(@Nullable OnItemClickListener listener);
}
