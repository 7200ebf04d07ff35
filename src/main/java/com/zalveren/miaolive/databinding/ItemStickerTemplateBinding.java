/*
 * Exposes the sticker ImageView of one inflated layout as a public final field, so callers skip a
 * view lookup. A subclass finds the view and hands it to the constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStickerTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView stickerImage;

  protected ItemStickerTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView stickerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickerImage = stickerImage;
  }
}
