/*
 * Base binding exposing two RadioButtons and their RadioGroup as public final fields, plus one
 * bindable click listener. A subclass finds the views and passes them to the constructor. The
 * listener arrives later through setClickHandler, which the subclass implements.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModifySexInformationBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioGroup sexRadioGroup;

  @Bindable
  protected View.OnClickListener mClickHandler;

  protected ViewModifySexInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton maleRadio, RadioButton femaleRadio, RadioGroup sexRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.sexRadioGroup = sexRadioGroup;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
