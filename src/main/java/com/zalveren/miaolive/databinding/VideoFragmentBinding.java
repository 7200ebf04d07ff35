/*
 * Base binding exposing seven views as public final fields: a TXCloudVideoView, two ImageViews, a
 * PhotoView, two LinearLayouts and a TextView. It holds no variables. A subclass finds each view
 * in the inflated tree and passes them to the constructor in this order.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tg.base.view.PhotoView;

public abstract class VideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final PhotoView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLiveManager;

  @NonNull
  public final TextView tvLoading;

  /**
   * The ImageViews and the LinearLayouts come in pairs of the same type, so swapping two of a kind
   * compiles but wires the wrong view.
   */
  protected VideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TXCloudVideoView videoView, ImageView ivBackground, PhotoView ivCover, ImageView ivLoading, LinearLayout llLoading, LinearLayout llLiveManager, TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.llLiveManager = llLiveManager;
    this.tvLoading = tvLoading;
  }
}
