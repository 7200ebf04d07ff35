/*
 * Abstract binding for a cancel-lock-room dialog layout that exposes no views. It declares only a
 * bindable click listener, whose setter DfCancelLockRoomDfBindingImpl implements to wire both
 * dialog buttons.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DfCancelLockRoomDfBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClickListener;

  protected DfCancelLockRoomDfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
