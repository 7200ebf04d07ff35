/*
 * Holds two views from one layout, a close Button and an SVGAImageView, as public final fields.
 * The subclass locates both views and passes them in, and the constructor stores each one once.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class MountsDfBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final SVGAImageView mountsView;

  protected MountsDfBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton, SVGAImageView mountsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.mountsView = mountsView;
  }
}
