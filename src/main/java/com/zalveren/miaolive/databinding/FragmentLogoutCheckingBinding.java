/*
 * Base type for a layout binding that exposes no child views and no variables; it only forwards
 * construction to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLogoutCheckingBinding extends ViewDataBinding {

  protected FragmentLogoutCheckingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
