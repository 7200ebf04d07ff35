/*
 * Holds the login screen's views: a logo image, a title text and a cloud video view. It also holds
 * two nested bindings for the agreement strip and a module layout, and a bindable click listener
 * with an abstract setter. The protected constructor stores every reference once and links both
 * nested bindings as children.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class FragmentLoginNormalBinding extends ViewDataBinding {
  @NonNull
  public final LayoutLoginAgreeBinding layoutAgree;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final LoginModuleLayoutBinding moduleLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentLoginNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutLoginAgreeBinding layoutAgree, ImageView logoImage, TextView titleText, TXCloudVideoView videoView, LoginModuleLayoutBinding moduleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAgree = layoutAgree;
    // Each nested binding is registered as contained right after its field is assigned, so the
    // value passed is never the unassigned field.
    setContainedBinding(this.layoutAgree);
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.videoView = videoView;
    this.moduleLayout = moduleLayout;
    setContainedBinding(this.moduleLayout);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
