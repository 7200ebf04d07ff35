/*
 * Declares an empty-state ImageView, a content ConstraintLayout and a RecyclerView, plus one
 * bindable boolean that subclasses set through setGuard.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMeGuardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Defaults to false; the subclass turns it into the visibility of contentLayout.
   */
  @Bindable
  protected boolean mGuard;

  protected FragmentMeGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyView, ConstraintLayout contentLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setGuard(boolean guard);
}
