/*
 * Gives typed access to the three views of a dialog layout: a context text view, a close image and
 * a detail button. The subclass passes them in slot order, and the class declares no bindable
 * variables.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VipDfBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContext;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button btDetail;

  protected VipDfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContext, ImageView ivClose, Button btDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContext = tvContext;
    this.ivClose = ivClose;
    this.btDetail = btDetail;
  }
}
