/*
 * Holds seven child views of one row layout, including a head PhotoView, a GradeLevelView, three
 * text labels and two image views at its sides, as final fields. The subclass finds the views in
 * the inflated layout and hands them to the constructor, so callers can update the row without
 * looking views up by id.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;

public abstract class ItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView headView;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final GradeLevelView gradeView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Parameter order here is the order the subclass must cast its bindings array; a shift would put
   * a view into the wrong field or fail the cast.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView headView, TextView cityText, ImageView rightIcon, GradeLevelView gradeView, TextView statusText, TextView nameText, ImageView leftIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headView = headView;
    this.cityText = cityText;
    this.rightIcon = rightIcon;
    this.gradeView = gradeView;
    this.statusText = statusText;
    this.nameText = nameText;
    this.leftIcon = leftIcon;
  }
}
