/*
 * Exposes a PhotoView and a TextView from an inflated item layout as final fields; the
 * implementing subclass looks up both views and hands them to this constructor in that order.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemBlindBoxDrawGiftBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView textView;

  protected ItemBlindBoxDrawGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.textView = textView;
  }
}
