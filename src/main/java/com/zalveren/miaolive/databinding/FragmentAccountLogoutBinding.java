/*
 * Base binding holding one Button in a public final field. It has no bindable variables, so the
 * owner wires the button directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAccountLogoutBinding extends ViewDataBinding {
  @NonNull
  public final Button logoutButton;

  protected FragmentAccountLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button logoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
  }
}
