/*
 * Abstract binding for a gift-room add-time dialog. It exposes the time Spinner as a public field
 * and declares a bindable click listener, whose setter DfGiftRoomAddTimeBindingImpl implements to
 * wire the dialog's two buttons.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DfGiftRoomAddTimeBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinnerTime;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected DfGiftRoomAddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spinnerTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerTime = spinnerTime;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
