/*
 * Exposes one PhotoView of a preview item as a final field, assigned once in the constructor after
 * the ViewDataBinding base receives the root view and field count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemPicturePreviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photo;

  protected ItemPicturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }
}
