/*
 * A binding base that holds no view fields and only passes the root and field count on to
 * ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendBinding extends ViewDataBinding {
  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
