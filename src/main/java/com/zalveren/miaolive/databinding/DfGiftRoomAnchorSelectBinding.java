/*
 * Declares the view handles and bindable state for a layout with a time spinner, a gift list and a
 * gift-count input. The Impl subclass fills the three views from the inflated tree and implements
 * the two abstract setters that store the flag and the listener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DfGiftRoomAnchorSelectBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spTime;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final EditText etGiftNumber;

  @Bindable
  protected boolean mIsSetting;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The view arguments arrive already cast by the subclass from its mapped bindings array, so
   * their order here must match the slot order used there.
   */
  protected DfGiftRoomAnchorSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, Spinner spTime, RecyclerView rvGift, EditText etGiftNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spTime = spTime;
    this.rvGift = rvGift;
    this.etGiftNumber = etGiftNumber;
  }

  public abstract void setIsSetting(boolean isSetting);
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
