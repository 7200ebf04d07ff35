/*
 * Exposes a radio group and two views typed as Button from a task layout, with no bindable
 * variables. The constructor only stores the views it receives.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTaskTotalBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup taskRadioGroup;

  @NonNull
  public final Button dailyRadioButton;

  @NonNull
  public final Button activeRadioButton;

  protected FragmentTaskTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup taskRadioGroup, Button dailyRadioButton, Button activeRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskRadioGroup = taskRadioGroup;
    this.dailyRadioButton = dailyRadioButton;
    this.activeRadioButton = activeRadioButton;
  }
}
