/*
 * Declares an anchor list item's binding: cover photo, level view, several text views and card
 * containers, plus a bindable Anchor that a subclass's setAnchor stores and applies.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.model.Anchor;
import com.tg.base.view.AnchorLevelView;
import com.tg.base.view.PhotoView;

public abstract class HotAnchorListTopItemBinding extends ViewDataBinding {
  @NonNull
  public final AnchorLevelView levelView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PhotoView ivCover;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Not a separate view: the constructor makes it the same object as card.
   */
  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final TextView tvCount;

  /**
   * Null until setAnchor is called.
   */
  @Bindable
  protected Anchor mAnchor;

  /**
   * Receives nine views; the last three public fields are filled from these rather than passed in.
   */
  protected HotAnchorListTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorLevelView levelView, CardView card, ConstraintLayout rootLayout, PhotoView ivCover, TextView tvLocation, TextView tvDistance, TextView tvFamily, TextView tvName, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelView = levelView;
    this.card = card;
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.tvLocation = tvLocation;
    this.tvDistance = tvDistance;
    this.tvFamily = tvFamily;
    this.tvName = tvName;
    this.tvNum = tvNum;
    // layoutItem and itemLayout both point at card, and tvCount points at tvNum, so a change
    // through any alias affects the same single view.
    this.layoutItem = card;
    this.itemLayout = card;
    this.tvCount = tvNum;
  }

  public abstract void setAnchor(@Nullable Anchor anchor);
}
