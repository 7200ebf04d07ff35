/*
 * Holds seven views of a user row plus two bindable variables, a position and an
 * OnItemClickListener. Their abstract setters are implemented by a subclass, which stores the
 * values for click handling.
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

public abstract class ItemVipUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final ImageView ivPotential;

  @NonNull
  public final ImageView ivBeautify;

  @NonNull
  public final GradeLevelView userGradeLevel;

  @NonNull
  public final PhotoView ivHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final PhotoView ivVipHead;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnItemClickListener mClickListener;

  /**
   * Three ImageViews and two PhotoViews share types, so swapped arguments still compile but land
   * in the wrong fields. Keep this order in step with the subclass.
   */
  protected ItemVipUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUserSex, ImageView ivPotential, ImageView ivBeautify, GradeLevelView userGradeLevel, PhotoView ivHead, TextView userName, PhotoView ivVipHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserSex = ivUserSex;
    this.ivPotential = ivPotential;
    this.ivBeautify = ivBeautify;
    this.userGradeLevel = userGradeLevel;
    this.ivHead = ivHead;
    this.userName = userName;
    this.ivVipHead = ivVipHead;
  }

  public abstract void setPosition(@Nullable Integer position);
  public abstract void setClickListener(@Nullable OnItemClickListener clickListener);
}
