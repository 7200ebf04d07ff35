/*
 * Declares the view references and the bindable hidden flag for the forgot-password layout. A
 * subclass's constructor locates each view and passes it in, and this class only stores them in
 * public final fields. Applying hidden is left to the abstract setter, whose implementation
 * decides which view changes visibility.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.zalveren.miaolive.ui.view.LoginEditView;

public abstract class FragmentForgetPasswordBinding extends ViewDataBinding {
  /**
   * In the implementation this is the one view whose visibility follows hidden.
   */
  @NonNull
  public final RelativeLayout oneLineLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LoginEditView newPasswordView;

  @NonNull
  public final EditText verifyEdit;

  @NonNull
  public final Button getCreditButton;

  @NonNull
  public final TextView roamTextView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final Guideline oneLineGuideline;

  @NonNull
  public final TextView passwordTitleView;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextView userPasswordTagView;

  @NonNull
  public final TextView verifyTagView;

  @NonNull
  public final Guideline twoLineGuideline;

  @Bindable
  protected boolean hidden;

  /**
   * Parameters after _localFieldCount must arrive in this exact order, because the implementation
   * casts each one from a fixed slot of its bindings array; reordering here mis-assigns views or
   * fails a cast.
   */
  protected FragmentForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout oneLineLayout, ImageView backImage, Button submitButton,
      LoginEditView newPasswordView, EditText verifyEdit, Button getCreditButton,
      TextView roamTextView, LinearLayout phoneLayout, Guideline oneLineGuideline,
      TextView passwordTitleView, TextInputEditText phoneEdit, TextView userPasswordTagView,
      TextView verifyTagView, Guideline twoLineGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneLineLayout = oneLineLayout;
    this.backImage = backImage;
    this.submitButton = submitButton;
    this.newPasswordView = newPasswordView;
    this.verifyEdit = verifyEdit;
    this.getCreditButton = getCreditButton;
    this.roamTextView = roamTextView;
    this.phoneLayout = phoneLayout;
    this.oneLineGuideline = oneLineGuideline;
    this.passwordTitleView = passwordTitleView;
    this.phoneEdit = phoneEdit;
    this.userPasswordTagView = userPasswordTagView;
    this.verifyTagView = verifyTagView;
    this.twoLineGuideline = twoLineGuideline;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; a plain field write
   * would not update the layout.
   */
  public abstract void setHidden(boolean hidden);
}
