/*
 * Holds the join-fans-group layout's two buttons, empty image, content layout and list as final
 * fields set from a subclass's constructor. It also holds two bindable values: a hidden flag and a
 * click listener. Both setters are abstract, so storing a value and pushing it into the views is
 * left to the implementation.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentJoinFansgroupBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Read by the implementation to choose contentLayout's visibility.
   */
  @Bindable
  protected boolean hidden;

  /**
   * Shared by both buttons in the implementation; the setter is annotated to accept null.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The five views must arrive in this order, because the implementation casts each from a fixed
   * slot of its bindings array.
   */
  protected FragmentJoinFansgroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button joinButton, ImageView emptyImage, ConstraintLayout contentLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.joinButton = joinButton;
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setHidden(boolean hidden);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
