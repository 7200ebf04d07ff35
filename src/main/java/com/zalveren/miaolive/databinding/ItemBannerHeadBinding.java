/*
 * Exposes the PhotoView of a banner header item as a final field, set once in the constructor from
 * the view its subclass finds.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemBannerHeadBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  protected ItemBannerHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }
}
