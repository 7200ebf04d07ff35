/*
 * Exposes the layout's single RecyclerView as rvGame; it has no bindable variables, so that handle
 * is all it carries.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DfVoiceRoomGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGame;

  protected DfVoiceRoomGameBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvGame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGame = rvGame;
  }
}
