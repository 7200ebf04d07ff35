/*
 * Abstract binding for a messaging layout: it exposes the content container, a list, its
 * pull-to-refresh wrapper, a text input and a send button as public final fields. It also holds
 * one bindable variable, a click listener, which the subclass stores in mClickListener and applies
 * to a view on the next binding pass.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMessageContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final Button sendButton;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ActivityMessageContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentLayout, ListView listView, SwipeRefreshLayout swipeRefresh, EditText inputEdit, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.inputEdit = inputEdit;
    this.sendButton = sendButton;
  }

  /**
   * The subclass marks the listener dirty and schedules a rebind instead of touching views at
   * once.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
