/*
 * Holds a TextView and a RadioGroup from one layout as public final fields, each assigned once by
 * the constructor from views the subclass locates.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PackageViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final RadioGroup packageRg;

  protected PackageViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, RadioGroup packageRg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.packageRg = packageRg;
  }
}
