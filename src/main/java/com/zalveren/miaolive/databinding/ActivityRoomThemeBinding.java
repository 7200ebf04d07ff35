/*
 * Abstract binding for a room-theme layout. It exposes an image view and a RecyclerView as final
 * fields, which are set once through the constructor. Pushing a RoomThemeVM view model into the
 * views is left to a concrete subclass through the abstract setter.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.miaolive.ui.vm.RoomThemeVM;

public abstract class ActivityRoomThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView list;

  protected ActivityRoomThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.list = list;
  }

  public abstract void setViewModel(@Nullable RoomThemeVM viewModel);
}
