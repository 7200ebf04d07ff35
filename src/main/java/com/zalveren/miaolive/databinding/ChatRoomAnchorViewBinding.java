/*
 * Abstract binding for a chat-room anchor view with no bindable variables. It exposes a time
 * container, its time text view and a RecyclerView as final fields, which the concrete subclass
 * assigns once through the constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChatRoomAnchorViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RecyclerView recyclerView;

  protected ChatRoomAnchorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout timeLayout, TextView tvTime, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLayout = timeLayout;
    this.tvTime = tvTime;
    this.recyclerView = recyclerView;
  }
}
