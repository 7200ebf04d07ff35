/*
 * Holds references to the views of one list item and a bindable Anchor. The protected constructor
 * takes twelve views, among them an AnchorLevelView, a CardView, five PhotoViews and five
 * TextViews, and stores each once. It adds two aliases, coverView and gameIcon, which share the
 * coverImage and gameIconView objects. setAnchor is abstract, so a subclass decides how the Anchor
 * is stored.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.model.Anchor;
import com.tg.base.view.AnchorLevelView;
import com.tg.base.view.PhotoView;

public abstract class GrapeHotAnchorListItemBinding extends ViewDataBinding {
  @NonNull
  public final AnchorLevelView levelView;

  @NonNull
  public final CardView card;

  @NonNull
  public final PhotoView labelView;

  @NonNull
  public final PhotoView gameIconView;

  @NonNull
  public final ImageView ivIsnew;

  @NonNull
  public final PhotoView headView;

  @NonNull
  public final PhotoView coverImage;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView familyText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView viewNumText;

  /**
   * Not a constructor parameter: it is set to coverImage, so both names reach one PhotoView.
   */
  @NonNull
  public final PhotoView coverView;

  @NonNull
  public final PhotoView gameIcon;

  /**
   * Null until a subclass assigns it.
   */
  @Bindable
  protected Anchor mAnchor;

  protected GrapeHotAnchorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorLevelView levelView, CardView card, PhotoView labelView, PhotoView gameIconView, ImageView ivIsnew, PhotoView headView, PhotoView coverImage, TextView areaText, TextView tvDistance, TextView familyText, TextView nicknameText, TextView viewNumText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelView = levelView;
    this.card = card;
    this.labelView = labelView;
    this.gameIconView = gameIconView;
    this.ivIsnew = ivIsnew;
    this.headView = headView;
    this.coverImage = coverImage;
    this.areaText = areaText;
    this.tvDistance = tvDistance;
    this.familyText = familyText;
    this.nicknameText = nicknameText;
    this.viewNumText = viewNumText;
    // Both aliases are copied from parameters, so a change made through either name affects the
    // same view.
    this.coverView = coverImage;
    this.gameIcon = gameIconView;
  }

  public abstract void setAnchor(@Nullable Anchor anchor);
}
