/*
 * Holds the two views of a bottom selector layout, a cancel text and a list, as public final
 * fields set once by the constructor. No bindable variables are declared, so callers wire
 * behaviour on these views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBottomSelectorBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView recyclerView;

  protected DialogBottomSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.recyclerView = recyclerView;
  }
}
