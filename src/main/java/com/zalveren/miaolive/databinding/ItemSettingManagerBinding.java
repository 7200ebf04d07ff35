/*
 * Gives a row direct access to a head PhotoView and two FrameLayouts, and declares a room value
 * that callers set through setRoom. The subclass stores the room and marks the binding dirty,
 * which schedules a rebind.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.model.LiveRoom;

public abstract class ItemSettingManagerBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView userHead;

  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  protected LiveRoom mRoom;

  protected ItemSettingManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView userHead, FrameLayout backgroundView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHead = userHead;
    this.backgroundView = backgroundView;
    this.rootLayout = rootLayout;
  }

  /**
   * The one variable this row takes; the subclass records it and requests a rebind.
   */
  public abstract void setRoom(@Nullable LiveRoom room);
}
