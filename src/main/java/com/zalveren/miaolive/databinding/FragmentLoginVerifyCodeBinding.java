/*
 * Holds typed references to a login form: a frame, two text views, two buttons and two edit texts.
 * A subclass fills them once through the protected constructor. The class declares no bindable
 * properties.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout relativeRoot;

  @NonNull
  public final TextView roamText;

  @NonNull
  public final Button codeLoginButton;

  @NonNull
  public final EditText verifyEdit;

  @NonNull
  public final Button getCreditButton;

  @NonNull
  public final TextView loginPasswordText;

  @NonNull
  public final EditText phoneInput;

  protected FragmentLoginVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout relativeRoot, TextView roamText, Button codeLoginButton, EditText verifyEdit, Button getCreditButton, TextView loginPasswordText, EditText phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeRoot = relativeRoot;
    this.roamText = roamText;
    this.codeLoginButton = codeLoginButton;
    this.verifyEdit = verifyEdit;
    this.getCreditButton = getCreditButton;
    this.loginPasswordText = loginPasswordText;
    this.phoneInput = phoneInput;
  }
}
