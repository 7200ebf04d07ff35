/*
 * Holds direct references to a layout's action button, animated red-packet layout, red frame and
 * money text, plus a bindable click listener. The constructor only stores the views it is given.
 * Subclasses implement the setter and choose which view receives the listener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.SBRedPacketRelativeLayout;

public abstract class FragmentSplitRoomTaskBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final SBRedPacketRelativeLayout redPacketAnimLayout;

  @NonNull
  public final FrameLayout redLayout;

  @NonNull
  public final TextView moneyText;

  /**
   * Marked bindable so that setting it can notify observers. It is only read when bindings
   * execute.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentSplitRoomTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, SBRedPacketRelativeLayout redPacketAnimLayout, FrameLayout redLayout, TextView moneyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.redPacketAnimLayout = redPacketAnimLayout;
    this.redLayout = redLayout;
    this.moneyText = moneyText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
