/*
 * Exposes the views of a phone-step layout as final fields set once in the constructor: text
 * labels, one Button, and two EditTexts that collect captcha and password input. No bindable
 * variables are declared, so callers read the input and attach listeners on these views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhoneStep2Binding extends ViewDataBinding {
  @NonNull
  public final TextView resend;

  @NonNull
  public final Button nextOrDone;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final TextView pwdTip;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final EditText password;

  protected FragmentPhoneStep2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView resend, Button nextOrDone, TextView phoneNo, TextView pwdTip, EditText captcha, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resend = resend;
    this.nextOrDone = nextOrDone;
    this.phoneNo = phoneNo;
    this.pwdTip = pwdTip;
    this.captcha = captcha;
    this.password = password;
  }
}
