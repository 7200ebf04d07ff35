/*
 * Exposes the single TextView of one row layout as a final field set once at construction.
 */
package com.zalveren.miaolive.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelectGiftRoomBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;

  /**
   * The text view arrives already located by the subclass, along with the root view.
   */
  protected ItemSelectGiftRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
