/*
 * Exposes a Button and a TextView from its layout as public handles; with no bindable variables,
 * nothing here sets their text or listeners.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBlessingBagSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView cashValueText;

  protected DialogBlessingBagSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, TextView cashValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.cashValueText = cashValueText;
  }
}
