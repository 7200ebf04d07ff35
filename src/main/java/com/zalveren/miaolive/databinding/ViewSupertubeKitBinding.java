/*
 * Holds typed references to the views of a stream diagnostics panel: nineteen TextViews, a
 * ScrollView and an open-push-node FrameLayout. It also holds one bindable click listener. The
 * subclass maps these views from the inflated layout and implements setOnClick, then applies the
 * listener to clickable containers that have no public field here.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSupertubeKitBinding extends ViewDataBinding {
  @NonNull
  public final TextView playPlatformTv;

  @NonNull
  public final TextView playCountTv;

  @NonNull
  public final TextView streamUrlTv;

  @NonNull
  public final TextView pushNodeTv;

  @NonNull
  public final TextView bandwidthTv;

  @NonNull
  public final TextView pushClientIpTv;

  @NonNull
  public final TextView delayTv;

  @NonNull
  public final TextView streamInfoTv;

  @NonNull
  public final TextView resolutionTv;

  @NonNull
  public final TextView fpsTv;

  @NonNull
  public final TextView resetCountTv;

  @NonNull
  public final TextView resetValueTv;

  @NonNull
  public final FrameLayout openPushNodeView;

  @NonNull
  public final TextView ipLocationTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalDurationTv;

  @NonNull
  public final TextView validDurationTv;

  @NonNull
  public final TextView primaryIpTv;

  @NonNull
  public final TextView secondaryIpTv;

  @NonNull
  public final TextView serverPushIpTv;

  @NonNull
  public final TextView serverPushDefinitionTv;

  /**
   * Shared listener for the subclass's clickable containers. It starts null and, being protected,
   * changes only through setOnClick.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Nineteen of the twenty-one views are TextViews, so argument order is the only thing tying each
   * field to its view. The subclass passes bindings[1] through bindings[21] in exactly this order.
   */
  protected ViewSupertubeKitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView playPlatformTv, TextView playCountTv, TextView streamUrlTv, TextView pushNodeTv, TextView bandwidthTv, TextView pushClientIpTv, TextView delayTv, TextView streamInfoTv, TextView resolutionTv, TextView fpsTv, TextView resetCountTv, TextView resetValueTv, FrameLayout openPushNodeView, TextView ipLocationTv, ScrollView scrollView, TextView totalDurationTv, TextView validDurationTv, TextView primaryIpTv, TextView secondaryIpTv, TextView serverPushIpTv, TextView serverPushDefinitionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playPlatformTv = playPlatformTv;
    this.playCountTv = playCountTv;
    this.streamUrlTv = streamUrlTv;
    this.pushNodeTv = pushNodeTv;
    this.bandwidthTv = bandwidthTv;
    this.pushClientIpTv = pushClientIpTv;
    this.delayTv = delayTv;
    this.streamInfoTv = streamInfoTv;
    this.resolutionTv = resolutionTv;
    this.fpsTv = fpsTv;
    this.resetCountTv = resetCountTv;
    this.resetValueTv = resetValueTv;
    this.openPushNodeView = openPushNodeView;
    this.ipLocationTv = ipLocationTv;
    this.scrollView = scrollView;
    this.totalDurationTv = totalDurationTv;
    this.validDurationTv = validDurationTv;
    this.primaryIpTv = primaryIpTv;
    this.secondaryIpTv = secondaryIpTv;
    this.serverPushIpTv = serverPushIpTv;
    this.serverPushDefinitionTv = serverPushDefinitionTv;
  }

  /**
   * Stores the listener and schedules a pass that attaches it. Null is accepted and clears the
   * listeners on that pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
