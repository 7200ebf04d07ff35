/*
 * Exposes a GradeLevelView, a seat PhotoView and a user name TextView of one layout as public
 * final fields. A subclass supplies them in the order userGradeLevel, ivSeat, userName. Nothing is
 * bindable, so callers fill these views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;

public abstract class ItemVipSeatBinding extends ViewDataBinding {
  @NonNull
  public final GradeLevelView userGradeLevel;

  @NonNull
  public final PhotoView ivSeat;

  @NonNull
  public final TextView userName;

  protected ItemVipSeatBinding(Object _bindingComponent, View _root, int _localFieldCount, GradeLevelView userGradeLevel, PhotoView ivSeat, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userGradeLevel = userGradeLevel;
    this.ivSeat = ivSeat;
    this.userName = userName;
  }
}
