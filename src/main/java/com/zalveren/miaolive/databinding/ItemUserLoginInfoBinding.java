/*
 * Exposes the layout's one TextView, tvText, as a public final field that the subclass supplies
 * after locating it in the inflated view tree.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserLoginInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  protected ItemUserLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }
}
