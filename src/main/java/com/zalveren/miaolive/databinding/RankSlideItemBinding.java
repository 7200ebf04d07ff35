/*
 * Holds three views of a ranking item as public final fields, set once by the constructor: a title
 * TextView, an icon PhotoView and a FrameLayout container. The subclass locates the views and
 * passes them in.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class RankSlideItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankTitle;

  @NonNull
  public final PhotoView rankIcon;

  @NonNull
  public final FrameLayout rankLayout;

  protected RankSlideItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rankTitle, PhotoView rankIcon, FrameLayout rankLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankTitle = rankTitle;
    this.rankIcon = rankIcon;
    this.rankLayout = rankLayout;
  }
}
