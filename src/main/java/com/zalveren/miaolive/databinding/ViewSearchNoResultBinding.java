/*
 * Exposes the search no-result layout as one typed field, noResultLayout, which the subclass
 * constructor assigns from its mapped views; there are no bindable variables.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchNoResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noResultLayout;

  protected ViewSearchNoResultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noResultLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultLayout = noResultLayout;
  }
}
