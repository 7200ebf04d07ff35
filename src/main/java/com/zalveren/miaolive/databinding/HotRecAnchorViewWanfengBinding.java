/*
 * Abstract binding for a variant of the recommended-anchor view with the same fields as the other
 * rec-anchor binding. Those fields are a barrage layout, a head image and two HomeAnchorView
 * references, with barrageView stored as a second name for the barrage layout. The subclass
 * supplies every view.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.HomeAnchorView;
import com.zalveren.miaolive.ui.view.HomeVideoCircularView;
import com.zalveren.miaolive.ui.view.homeBarrage.HomeBarrageControlLayout;

public abstract class HotRecAnchorViewWanfengBinding extends ViewDataBinding {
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

  protected HotRecAnchorViewWanfengBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeBarrageControlLayout barrageLayout, PhotoView headImage,
      HomeAnchorView anchorView, HomeAnchorView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageLayout = barrageLayout;
    this.headImage = headImage;
    this.anchorView = anchorView;
    this.videoView = videoView;
    // barrageView is an alias of barrageLayout, so both fields refer to one view.
    this.barrageView = barrageLayout;
  }
}
