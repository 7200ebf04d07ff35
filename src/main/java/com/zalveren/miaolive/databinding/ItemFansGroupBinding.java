/*
 * Gives callers typed references to the six child views of a fans-group item: an avatar photo
 * view, a name text, a grade-level view, two frame layouts and a flag view. All are final and set
 * once in the constructor from views the subclass has already found. The base ViewDataBinding
 * keeps the root, the binding component and the local field count passed through to it.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.FansGroupFlagView;

public abstract class ItemFansGroupBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GradeLevelView levelView;

  @NonNull
  public final FrameLayout indexView;

  @NonNull
  public final FansGroupFlagView flagView;

  @NonNull
  public final FrameLayout invalidView;

  protected ItemFansGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView avatar, TextView nameText, GradeLevelView levelView, FrameLayout indexView, FansGroupFlagView flagView, FrameLayout invalidView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.levelView = levelView;
    this.indexView = indexView;
    this.flagView = flagView;
    this.invalidView = invalidView;
  }
}
