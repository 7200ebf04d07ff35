/*
 * Abstract binding that exposes two TextViews, globalName and globalNum, as final public fields;
 * subclasses look them up and pass them in through the protected constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListRoamBinding extends ViewDataBinding {
  @NonNull
  public final TextView globalName;

  @NonNull
  public final TextView globalNum;

  protected ItemListRoamBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView globalName, TextView globalNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalName = globalName;
    this.globalNum = globalNum;
  }
}
