/*
 * Exposes the layout's single TextView as a public final field, handed in by the subclass that
 * finds it under the root.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSwitchSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected ItemSwitchSendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
