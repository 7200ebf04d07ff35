/*
 * Exposes two TextViews and a PhotoView of an inflated item as final fields; the subclass passes
 * textView, photoView and subTextView to this constructor in that order, matching its slots 1, 2
 * and 3.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemBlindBoxDrawGiftNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final TextView subTextView;

  protected ItemBlindBoxDrawGiftNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, PhotoView photoView, TextView subTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.photoView = photoView;
    this.subTextView = subTextView;
  }
}
