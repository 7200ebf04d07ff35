/*
 * Declares the three password EditText fields and the onClick listener variable for a
 * password-change layout. The generated subclass sets the fields from the inflated views and
 * applies the listener during a bind pass.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText newPasswordEdit;

  @NonNull
  public final EditText oldPasswordEdit;

  @NonNull
  public final EditText confirmPasswordEdit;

  /**
   * Written only through setOnClick, which also flags the change and schedules a rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  protected FragmentEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText newPasswordEdit, EditText oldPasswordEdit, EditText confirmPasswordEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newPasswordEdit = newPasswordEdit;
    this.oldPasswordEdit = oldPasswordEdit;
    this.confirmPasswordEdit = confirmPasswordEdit;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
