/*
 * Declares typed handles for the live preview screen: a share frame and eleven image views. It
 * also declares two bindable properties, a click listener and a top padding, whose setters a
 * subclass must implement to apply them. The protected constructor stores all views once.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLivePreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout shareGroup;

  @NonNull
  public final ImageView imageNine;

  @NonNull
  public final ImageView imageSeven;

  @NonNull
  public final ImageView imageEight;

  @NonNull
  public final ImageView imageEleven;

  @NonNull
  public final ImageView imageTen;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageSix;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A boxed Integer, so it can be null until a value is set.
   */
  @Bindable
  protected Integer mTopPadding;

  /**
   * Arguments are matched by position in the order imageNine, imageSeven, imageEight, imageEleven,
   * imageTen, imageThree, imageFive, imageFour, imageOne, imageSix. This order is neither
   * alphabetical nor numeric, so callers must follow this signature exactly.
   */
  protected FragmentLivePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout shareGroup, ImageView imageNine, ImageView imageSeven, ImageView imageEight, ImageView imageEleven, ImageView imageTen, ImageView imageThree, ImageView imageFive, ImageView imageFour, ImageView imageOne, ImageView imageSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareGroup = shareGroup;
    this.imageNine = imageNine;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.imageEleven = imageEleven;
    this.imageTen = imageTen;
    this.imageThree = imageThree;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageOne = imageOne;
    this.imageSix = imageSix;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setTopPadding(@Nullable Integer topPadding);
}
