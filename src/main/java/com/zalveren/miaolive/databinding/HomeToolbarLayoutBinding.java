/*
 * Exposes the home toolbar's message icon, red-dot view and title text, plus a bindable logo
 * visibility value whose setter a subclass implements.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View ivMessage;

  @NonNull
  public final View ivRedDot;

  @NonNull
  public final TextView title;

  /**
   * Boxed, so it can be null; holds the last value passed to setLogoVisibility.
   */
  @Bindable
  protected Integer mLogoVisibility;

  protected HomeToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivMessage, View ivRedDot, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessage = ivMessage;
    this.ivRedDot = ivRedDot;
    this.title = title;
  }

  public abstract void setLogoVisibility(@Nullable Integer logoVisibility);
}
