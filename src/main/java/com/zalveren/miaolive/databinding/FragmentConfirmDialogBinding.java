/*
 * Declares the view fields and the click-listener variable for a confirm dialog layout. A
 * generated subclass fills the fields from the inflated views and applies the listener when
 * bindings run.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * One listener that the subclass attaches to both buttons. Set it only through setClickListener,
   * so that a rebind is scheduled.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hintText, Button cancelButton, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
