/*
 * Exposes a row's user head PhotoView, a city label and a small icon as final fields set once at
 * construction.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemSearchAnchorBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView userHead;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView localIcon;

  /**
   * The views come from the subclass after layout lookup; the base class receives the root and
   * observed-field count.
   */
  protected ItemSearchAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView userHead, TextView cityText, ImageView localIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHead = userHead;
    this.cityText = cityText;
    this.localIcon = localIcon;
  }
}
