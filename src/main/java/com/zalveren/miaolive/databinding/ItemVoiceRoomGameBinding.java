/*
 * Declares the game variable for a game list item. setGame is left to the subclass, which stores
 * the value in mGame and triggers a rebind, while getGame returns it, possibly null.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.model.NewGame;

public abstract class ItemVoiceRoomGameBinding extends ViewDataBinding {
  @Bindable
  protected NewGame mGame;

  protected ItemVoiceRoomGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGame(@Nullable NewGame game);

  @Nullable
  public NewGame getGame() {
    return mGame;
  }
}
