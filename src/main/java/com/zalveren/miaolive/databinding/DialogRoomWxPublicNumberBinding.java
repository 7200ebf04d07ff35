/*
 * Declares the view-holder base for a dialog layout. The generated subclass passes four TextViews
 * into the constructor, which stores them in public final fields. The subclass also implements
 * setClickListener to keep the @Bindable clickListener field and apply it to the views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRoomWxPublicNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView actionView;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Parameters arrive in base order (title, desc, hint, action); the subclass decides which layout
   * slot feeds each one.
   */
  protected DialogRoomWxPublicNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView desc, TextView hint, TextView action) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = title;
    this.descView = desc;
    this.hintView = hint;
    this.actionView = action;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
