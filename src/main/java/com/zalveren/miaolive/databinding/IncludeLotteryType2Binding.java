/*
 * Exposes a lottery option row's RadioButton and title TextView as final fields; the subclass
 * supplies both views from its slot array before calling code can reach them.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeLotteryType2Binding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView titleText;

  protected IncludeLotteryType2Binding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.titleText = titleText;
  }
}
