/*
 * Base binding for the hide-settings screen. It exposes two RelativeLayout rows and two
 * SwitchCompat views, plus a bindable click listener held in mClickListener. The constructor
 * stores the four views passed in by the subclass. The subclass implements setClickListener, which
 * writes mClickListener, and its click handlers read that field when a view is clicked.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserHideSettingBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final SwitchCompat switchEnter;

  @NonNull
  public final SwitchCompat switchRoom;

  protected ActivityUserHideSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layout1, RelativeLayout layout2,
      SwitchCompat switchEnter, SwitchCompat switchRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.switchEnter = switchEnter;
    this.switchRoom = switchRoom;
  }

  public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
}
