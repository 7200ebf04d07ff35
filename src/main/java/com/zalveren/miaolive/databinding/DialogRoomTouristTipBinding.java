/*
 * Declares the view-holder base for a dialog layout. The generated subclass passes four views into
 * the constructor, which stores them in public final fields. The subclass also implements
 * setClickListener to keep the @Bindable clickListener field and apply it to the views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRoomTouristTipBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView cancelView;

  @Bindable
  protected View.OnClickListener clickListener;

  protected DialogRoomTouristTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView title, TextView confirm, TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleView = title;
    this.confirmView = confirm;
    this.cancelView = cancel;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
