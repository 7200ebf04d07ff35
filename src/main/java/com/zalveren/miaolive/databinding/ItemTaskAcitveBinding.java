/*
 * Gives typed access to twenty views of a task layout, so code filling the layout reads fields
 * instead of searching the tree. The views come in matching luxury and normal groups: icons, light
 * images, completion views, backgrounds, description texts and layouts. Alongside these are the
 * preLine and nextLine views, a completion count text, a tip text and a top spacer. There are no
 * bindable variables, so a subclass only has to supply the views through the constructor.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemTaskAcitveBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final ImageView luxuryLightImage;

  @NonNull
  public final ImageView luxuryStateImage;

  @NonNull
  public final ImageView normalLightImage;

  @NonNull
  public final ImageView normalReceivedImage;

  @NonNull
  public final ImageView luxuryCompleteView;

  @NonNull
  public final ImageView normalCompleteView;

  @NonNull
  public final ImageView ivTaskBgLuxury;

  @NonNull
  public final ImageView ivTaskBgNormal;

  @NonNull
  public final View preLine;

  @NonNull
  public final View nextLine;

  @NonNull
  public final PhotoView luxuryIcon;

  @NonNull
  public final PhotoView normalIcon;

  @NonNull
  public final RelativeLayout luxuryLayout;

  @NonNull
  public final RelativeLayout rlNormalLight;

  @NonNull
  public final TextView luxuryDescText;

  @NonNull
  public final TextView normalDescText;

  @NonNull
  public final TextView completeNumText;

  @NonNull
  public final TextView tvTipTaskComplete;

  @NonNull
  public final View topSpace;

  /**
   * Parameters are positional, and many share a type: nine ImageViews, three Views, three
   * TextViews, two PhotoViews and two RelativeLayouts. Two same-typed views passed in swapped
   * places would compile but land in the wrong fields, so a subclass must keep exactly this order.
   */
  protected ItemTaskAcitveBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout normalLayout, ImageView luxuryLightImage, ImageView luxuryStateImage, ImageView normalLightImage, ImageView normalReceivedImage, ImageView luxuryCompleteView, ImageView normalCompleteView, ImageView ivTaskBgLuxury, ImageView ivTaskBgNormal, View preLine, View nextLine, PhotoView luxuryIcon, PhotoView normalIcon, RelativeLayout luxuryLayout, RelativeLayout rlNormalLight, TextView luxuryDescText, TextView normalDescText, TextView completeNumText, TextView tvTipTaskComplete, View topSpace) {
    // _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking
    // of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.normalLayout = normalLayout;
    this.luxuryLightImage = luxuryLightImage;
    this.luxuryStateImage = luxuryStateImage;
    this.normalLightImage = normalLightImage;
    this.normalReceivedImage = normalReceivedImage;
    this.luxuryCompleteView = luxuryCompleteView;
    this.normalCompleteView = normalCompleteView;
    this.ivTaskBgLuxury = ivTaskBgLuxury;
    this.ivTaskBgNormal = ivTaskBgNormal;
    this.preLine = preLine;
    this.nextLine = nextLine;
    this.luxuryIcon = luxuryIcon;
    this.normalIcon = normalIcon;
    this.luxuryLayout = luxuryLayout;
    this.rlNormalLight = rlNormalLight;
    this.luxuryDescText = luxuryDescText;
    this.normalDescText = normalDescText;
    this.completeNumText = completeNumText;
    this.tvTipTaskComplete = tvTipTaskComplete;
    this.topSpace = topSpace;
  }
}
