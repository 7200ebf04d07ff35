/*
 * Abstract binding for a chat-room time dialog. It exposes a confirm container and a RadioGroup of
 * time choices as final fields. There are no bindable variables, so listeners must be attached to
 * these views directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DfChatRoomSetTimeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout confirm;

  @NonNull
  public final RadioGroup timeGroup;

  protected DfChatRoomSetTimeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout confirm, RadioGroup timeGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.timeGroup = timeGroup;
  }
}
