/*
 * Holds final references to five views of a card-style item: the CardView, an OnlineAnchorLayout,
 * a PhotoView cover and two TextViews. Each is assigned once in the constructor, after the
 * ViewDataBinding base is set up with the root and observed-field count.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.multiplayervideo.view.OnlineAnchorLayout;

public abstract class ItemMultiplayerVideoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final OnlineAnchorLayout anchorLayout;

  @NonNull
  public final PhotoView ivAnchorCover;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvViewNum;

  /**
   * Callers must pass the views in parameter order. The two TextViews share a type, so swapping
   * them still compiles but crosses the fields.
   */
  protected ItemMultiplayerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, OnlineAnchorLayout anchorLayout, PhotoView ivAnchorCover,
      TextView tvFamily, TextView tvViewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.anchorLayout = anchorLayout;
    this.ivAnchorCover = ivAnchorCover;
    this.tvFamily = tvFamily;
    this.tvViewNum = tvViewNum;
  }
}
