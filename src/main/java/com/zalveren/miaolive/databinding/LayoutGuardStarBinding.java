/*
 * Abstract binding for a layout with two image views, two text views and a PhotoView. Each is
 * exposed as a public final field that the subclass constructor sets once.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class LayoutGuardStarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userLevelBg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final PhotoView userHead;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments follow slot order 1 to 5 of the subclass's id table.
   */
  protected LayoutGuardStarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView userLevelBg, ImageView ivAdd, TextView tvDay, PhotoView userHead, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userLevelBg = userLevelBg;
    this.ivAdd = ivAdd;
    this.tvDay = tvDay;
    this.userHead = userHead;
    this.tvName = tvName;
  }
}
