/*
 * Declares the fields of a fans-group member list layout plus a click-listener variable. The
 * fields are a RecyclerView, title and count texts, and an empty-state frame with its image. The
 * generated subclass fills the fields from the inflated views and applies the listener in its bind
 * pass.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFansGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView memberCount;

  /**
   * Installed on the join button and the back image held privately by the subclass, not on any
   * field declared here.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentFansGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleText, FrameLayout emptyLayout, ImageView emptyImage, TextView memberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.memberCount = memberCount;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
