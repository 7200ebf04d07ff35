/*
 * Exposes three FrameLayout children of its layout as public handles. There are no bindable
 * variables, so the Impl subclass only locates these views and never writes to them.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DfOpenPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout typeVoice;

  @NonNull
  public final FrameLayout typeMulipy;

  @NonNull
  public final FrameLayout typeRoom;

  protected DfOpenPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout typeVoice, FrameLayout typeMulipy, FrameLayout typeRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeVoice = typeVoice;
    this.typeMulipy = typeMulipy;
    this.typeRoom = typeRoom;
  }
}
