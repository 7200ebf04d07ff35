/*
 * Base binding exposing an EditText and three TextViews as public final fields, with no variables.
 * A subclass finds them in the inflated tree and passes them to the constructor in declared order,
 * where the three TextViews can be swapped without a compile error.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewRedActiveInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  protected ViewRedActiveInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvUnit, EditText etInput, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnit = tvUnit;
    this.etInput = etInput;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }
}
