/*
 * Abstract binding for a chat bottom action panel. Seven TextViews and four FrameLayouts serve as
 * action buttons and are exposed as final fields. One bindable View.OnClickListener, mOnClick, is
 * shared by all of them. ChatBottomHandleBindingImpl assigns it to every button whenever it
 * rebinds.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatBottomHandleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomHandleMute;

  @NonNull
  public final TextView bottomOpenMic;

  @NonNull
  public final TextView bottomCloseSeat;

  @NonNull
  public final TextView bottomHandleSeal;

  @NonNull
  public final TextView bottomHandleInvite;

  @NonNull
  public final FrameLayout bottomHandleReport;

  @NonNull
  public final FrameLayout bottomHandleSend;

  @NonNull
  public final TextView bottomHandleManager;

  @NonNull
  public final TextView bottomHandleOwn;

  @NonNull
  public final FrameLayout kickOut;

  @NonNull
  public final FrameLayout block;

  /**
   * One listener serves every button, so it has to tell the actions apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * TextViews and FrameLayouts are interleaved in the argument list. The subclass must pass them
   * in exactly this sequence, or the casts it performs will fail.
   */
  protected ChatBottomHandleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomHandleMute, TextView bottomOpenMic, TextView bottomCloseSeat, TextView bottomHandleSeal, TextView bottomHandleInvite, FrameLayout bottomHandleReport, FrameLayout bottomHandleSend, TextView bottomHandleManager, TextView bottomHandleOwn, FrameLayout kickOut, FrameLayout block) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomHandleMute = bottomHandleMute;
    this.bottomOpenMic = bottomOpenMic;
    this.bottomCloseSeat = bottomCloseSeat;
    this.bottomHandleSeal = bottomHandleSeal;
    this.bottomHandleInvite = bottomHandleInvite;
    this.bottomHandleReport = bottomHandleReport;
    this.bottomHandleSend = bottomHandleSend;
    this.bottomHandleManager = bottomHandleManager;
    this.bottomHandleOwn = bottomHandleOwn;
    this.kickOut = kickOut;
    this.block = block;
  }

  /**
   * ChatBottomHandleBindingImpl implements this by storing the listener, setting a dirty bit and
   * scheduling a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
