/*
 * Holds direct references to the views of a search layout (two frame containers, a sticky user
 * list and a result list), the binding of an included no-result layout, and a bindable click
 * listener. The constructor only stores what it is given. Subclasses implement the setter and
 * decide which view receives the listener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.view.StickyRecyclerView;

public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final StickyRecyclerView userList;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ViewSearchNoResultBinding noResultBinding;

  @NonNull
  public final RecyclerView searchResultList;

  /**
   * Marked bindable so that setting it can notify property observers. It is read only when
   * bindings execute.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout searchContainer, StickyRecyclerView userList, FrameLayout emptyContainer, ViewSearchNoResultBinding noResultBinding, RecyclerView searchResultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = searchContainer;
    this.userList = userList;
    this.emptyContainer = emptyContainer;
    this.noResultBinding = noResultBinding;
    // Registering the include as a contained binding sends its rebind requests through this
    // binding, so both refresh together.
    setContainedBinding(this.noResultBinding);
    this.searchResultList = searchResultList;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
