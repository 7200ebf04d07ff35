/*
 * Keeps final references to a SwipeRefreshLayout, a StickyLayout, a LinearLayout and a
 * StickyRecyclerView from one layout. The subclass finds the views and supplies them through the
 * protected constructor in that order. Each field is assigned once, so callers read it directly
 * instead of calling findViewById.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;

public abstract class FragmentVoiceAnchorRoomBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final StickyLayout stickyLayout;

  @NonNull
  public final LinearLayout llCommonNodata;

  @NonNull
  public final StickyRecyclerView rvList;

  protected FragmentVoiceAnchorRoomBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeLayout, StickyLayout stickyLayout, LinearLayout llCommonNodata, StickyRecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.stickyLayout = stickyLayout;
    this.llCommonNodata = llCommonNodata;
    this.rvList = rvList;
  }
}
