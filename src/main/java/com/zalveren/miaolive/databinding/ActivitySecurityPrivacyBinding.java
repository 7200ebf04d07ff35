/*
 * Base binding for the security and privacy screen that exposes one FrameLayout, container, passed
 * in by the subclass constructor along with the binding component, root view and local field
 * count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecurityPrivacyBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  protected ActivitySecurityPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
