/*
 * Holds the views of a phone-binding form as public final fields, set once by the constructor.
 * These are a send-code button, a confirm button, phone and code edit fields, a timer label and a
 * top layout. It also declares a bindable click listener whose setter is left to the concrete
 * class, while callers reach the form views directly through the fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneBindFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton sendCodeButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatEditText phoneEdit;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Marked bindable so layout expressions can read it; subclasses assign it through
   * setClickListener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Arguments are stored in the order given, so a subclass must pass the views in this exact
   * parameter order.
   */
  protected PhoneBindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton sendCodeButton, AppCompatButton confirmButton, AppCompatEditText phoneEdit, AppCompatEditText codeEdit, TextView timerText, LinearLayout layoutTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.confirmButton = confirmButton;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.timerText = timerText;
    this.layoutTop = layoutTop;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
