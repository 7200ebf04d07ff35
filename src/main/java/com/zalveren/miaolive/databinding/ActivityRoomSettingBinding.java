/*
 * Abstract binding that exposes three TextViews from its layout as public final fields, set once
 * by the subclass constructor from mapped views. It has no variables, so any text on these views
 * is set by the caller.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRoomSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNotice;

  @NonNull
  public final TextView tvRoomManager;

  /**
   * The subclass passes mapped slots 1, 2 and 3 in this order; reordering the parameters would
   * silently swap which view each field holds.
   */
  protected ActivityRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRoomName, TextView tvRoomNotice, TextView tvRoomManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoomName = tvRoomName;
    this.tvRoomNotice = tvRoomNotice;
    this.tvRoomManager = tvRoomManager;
  }
}
