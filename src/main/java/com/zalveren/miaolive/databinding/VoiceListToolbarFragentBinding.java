/*
 * Exposes the toolbar FrameLayout of a list layout as a single typed field, assigned once by the
 * subclass constructor; there are no bindable variables.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceListToolbarFragentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout toolbar;

  protected VoiceListToolbarFragentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
