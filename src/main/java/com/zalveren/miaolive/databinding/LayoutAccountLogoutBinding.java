/*
 * Exposes the title, message and OK button views of an account logout layout as final fields
 * filled by the subclass constructor; nothing is bound, so callers set the texts and click
 * handling themselves.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAccountLogoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button okButton;

  protected LayoutAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView messageText, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.okButton = okButton;
  }
}
