/*
 * Base binding exposing one TextView, tvTitle, as a public final field. Subclasses pass the view,
 * already found in the inflated tree, to the constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RoomTaskItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  protected RoomTaskItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }
}
