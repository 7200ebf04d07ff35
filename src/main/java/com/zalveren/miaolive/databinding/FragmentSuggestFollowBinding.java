/*
 * Exposes a recycler view and a confirm button from a follow-suggestion layout, plus a bindable
 * click listener that subclasses apply. The constructor only stores the given views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSuggestFollowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button confirmButton;

  /**
   * Read when bindings execute. Setting it through the subclass marks it dirty.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentSuggestFollowBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Button confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
