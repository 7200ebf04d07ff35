/*
 * Abstract binding for a layout with three FrameLayout children. They are held as public final
 * references that the subclass constructor fills once from the mapped view array.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutGiftRoomMoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout lockRoomCancelView;

  @NonNull
  public final FrameLayout cancelView;

  @NonNull
  public final FrameLayout settingView;

  /**
   * The three views arrive in the order the subclass pulls them from bindings slots 1 to 3.
   */
  protected LayoutGiftRoomMoreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout lockRoomCancelView, FrameLayout cancelView, FrameLayout settingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockRoomCancelView = lockRoomCancelView;
    this.cancelView = cancelView;
    this.settingView = settingView;
  }
}
