/*
 * Abstract binding whose single field, flContent, is a FrameLayout that the subclass constructor
 * sets once and never reassigns.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFansGuardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  protected ActivityFansGuardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }
}
