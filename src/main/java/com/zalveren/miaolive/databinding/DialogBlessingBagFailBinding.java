/*
 * Exposes three FrameLayout children of its layout as public handles. It has no bindable
 * variables, and nothing in the binding attaches listeners to these views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBlessingBagFailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blessingCharge;

  @NonNull
  public final FrameLayout blessingFailClose;

  @NonNull
  public final FrameLayout blessingGift;

  protected DialogBlessingBagFailBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout blessingCharge, FrameLayout blessingFailClose, FrameLayout blessingGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blessingCharge = blessingCharge;
    this.blessingFailClose = blessingFailClose;
    this.blessingGift = blessingGift;
  }
}
