/*
 * Exposes the four child views of a drawer item as final fields: a circular head image, a name
 * text and two frame layouts. Each is assigned once from views the subclass constructor has
 * already found, so callers never search the tree themselves.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class ItemDrawerBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView playerHead;

  @NonNull
  public final TextView micName;

  @NonNull
  public final FrameLayout onlineState;

  @NonNull
  public final FrameLayout audioState;

  protected ItemDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView playerHead, TextView micName, FrameLayout onlineState, FrameLayout audioState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerHead = playerHead;
    this.micName = micName;
    this.onlineState = onlineState;
    this.audioState = audioState;
  }
}
