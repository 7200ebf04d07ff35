/*
 * Holds the five views of a star anchor item as final fields: three frames, a name text and a head
 * image. They are set once by the subclass constructor in argument order. No bindable variables
 * are declared, so callers fill the views through these fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemVoiceStarAnchorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout bgStarAnchor;

  @NonNull
  public final FrameLayout selectDot;

  @NonNull
  public final TextView starName;

  @NonNull
  public final PhotoView starHead;

  protected ItemVoiceStarAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, FrameLayout bgStarAnchor, FrameLayout selectDot, TextView starName, PhotoView starHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.bgStarAnchor = bgStarAnchor;
    this.selectDot = selectDot;
    this.starName = starName;
    this.starHead = starHead;
  }
}
