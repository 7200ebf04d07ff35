/*
 * Holds typed references to the four frame containers of a live broadcast fragment layout. A
 * concrete subclass finds them in the inflated tree and fills them once through the protected
 * constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveBroadcastFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flPk;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final FrameLayout flEnd;

  /**
   * The views arrive already cast by the subclass. The superclass gets only the binding component,
   * the root and the count of observed local fields.
   */
  protected LiveBroadcastFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flVideo, FrameLayout flPk, FrameLayout flMain, FrameLayout flEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flVideo = flVideo;
    this.flPk = flPk;
    this.flMain = flMain;
    this.flEnd = flEnd;
  }
}
