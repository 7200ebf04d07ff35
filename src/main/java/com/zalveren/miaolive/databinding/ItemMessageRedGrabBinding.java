/*
 * Holds three public final TextView references for one layout. The protected constructor stores
 * what a subclass passes and forwards the rest to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessageRedGrabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView grabView;

  @NonNull
  public final TextView tvContent;

  protected ItemMessageRedGrabBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessage, TextView grabView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.grabView = grabView;
    this.tvContent = tvContent;
  }
}
