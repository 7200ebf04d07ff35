/*
 * Abstract binding for a layout driven by one bindable click listener; the subclass implements the
 * setter and applies the listener during binding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSystemMessageBinding extends ViewDataBinding {
  /**
   * Holds the listener most recently passed to setClickListener; may be null.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected LayoutSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
