/*
 * Holds the single TextView named text of an inflated item as a final field, passed in by the
 * subclass after it maps that view to slot 1.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBottomSelectTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ItemBottomSelectTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
