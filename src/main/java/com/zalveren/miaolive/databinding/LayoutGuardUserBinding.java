/*
 * Abstract binding exposing four child views of a layout, an image, two text views and a
 * PhotoView, as public final fields the subclass constructor sets once.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class LayoutGuardUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userLevelBg;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final PhotoView userHead;

  /**
   * Parameter order matches slots 1 to 4 in the subclass id table.
   */
  protected LayoutGuardUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView userLevelBg, TextView tvDay, TextView tvName, PhotoView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userLevelBg = userLevelBg;
    this.tvDay = tvDay;
    this.tvName = tvName;
    this.userHead = userHead;
  }
}
