/*
 * Abstract binding for the recommended-anchor view. It stores a barrage layout, a head image and
 * two HomeAnchorView fields, and adds barrageView as a second name for the barrage layout. The
 * subclass passes its root for both anchorView and videoView.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.HomeAnchorView;
import com.zalveren.miaolive.ui.view.HomeVideoCircularView;
import com.zalveren.miaolive.ui.view.homeBarrage.HomeBarrageControlLayout;

public abstract class HotRecAnchorViewBinding extends ViewDataBinding {
  @NonNull
  public final HomeBarrageControlLayout barrageLayout;

  @NonNull
  public final PhotoView headImage;

  @NonNull
  public final HomeAnchorView anchorView;

  @NonNull
  public final HomeAnchorView videoView;
  @NonNull
  public final HomeBarrageControlLayout barrageView;

  protected HotRecAnchorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeBarrageControlLayout barrageLayout, PhotoView headImage, HomeAnchorView anchorView,
      HomeAnchorView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageLayout = barrageLayout;
    this.headImage = headImage;
    this.anchorView = anchorView;
    this.videoView = videoView;
    // barrageView is an alias of barrageLayout, not a separate view.
    this.barrageView = barrageLayout;
  }
}
