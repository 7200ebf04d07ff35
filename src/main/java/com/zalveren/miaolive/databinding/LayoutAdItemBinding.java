/*
 * Holds the single ad image view of an ad item as a final field set by the subclass constructor;
 * there are no bindable variables.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class LayoutAdItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView adImage;

  protected LayoutAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
  }
}
