/*
 * Holds the top container of an empty-state layout and a bindable click listener, which the
 * subclass stores through setClickListener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceEmptyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topLayout;

  /**
   * Protected, so it changes only through setClickListener, which also marks it dirty.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected VoiceEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
