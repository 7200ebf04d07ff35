/*
 * Holds the four views of an ad list item, an image and three text views, for callers to fill
 * directly; it declares no bindable variables.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class HotAdListItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView adImage;

  @NonNull
  public final TextView adTitleText;

  @NonNull
  public final TextView adContentText;

  @NonNull
  public final TextView adTypeText;

  /**
   * Stores the views the subclass pulled from its bindings array, in slots 1 to 4.
   */
  protected HotAdListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView adImage, TextView adTitleText, TextView adContentText, TextView adTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.adTitleText = adTitleText;
    this.adContentText = adContentText;
    this.adTypeText = adTypeText;
  }
}
