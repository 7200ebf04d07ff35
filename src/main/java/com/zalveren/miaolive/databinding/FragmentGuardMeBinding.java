/*
 * Holds the guard-list fragment's empty-state views, content layout and list as final fields, each
 * set once from a subclass's constructor. It also holds a bindable hidden flag, whose abstract
 * setter drives contentLayout's visibility in the implementation.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.LoadMoreRecyclerView;

public abstract class FragmentGuardMeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected boolean hidden;

  /**
   * The four views must be passed in this order; the implementation supplies them from fixed slots
   * of its bindings array.
   */
  protected FragmentGuardMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, ConstraintLayout contentLayout, LoadMoreRecyclerView recyclerView,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  /**
   * The implementation stores the flag and schedules a rebind rather than changing views directly.
   */
  public abstract void setHidden(boolean hidden);
}
