/*
 * Base binding for a layout exposing signButton and signList as public final fields, of types
 * Button and RecyclerView. Subclasses pass both views, already found in the inflated tree, to the
 * constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RoomTaskItemSignBinding extends ViewDataBinding {
  @NonNull
  public final Button signButton;

  @NonNull
  public final RecyclerView signList;

  protected RoomTaskItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount, Button signButton, RecyclerView signList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signButton = signButton;
    this.signList = signList;
  }
}
