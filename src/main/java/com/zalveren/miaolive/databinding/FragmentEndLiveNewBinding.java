/*
 * Declares the view fields of an end-of-live summary layout (count and time texts, frame layouts
 * and a background image) plus one click-listener variable. The generated subclass fills them from
 * the inflated views. The listener it installs goes to separate private views, not to these
 * fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEndLiveNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView userCountText;

  @NonNull
  public final TextView crashCountText;

  @NonNull
  public final TextView giftCountText;

  @NonNull
  public final TextView liveTimeText;

  @NonNull
  public final TextView validTimeText;

  @NonNull
  public final FrameLayout stayRoomView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout upgradeAnchorView;

  /**
   * Applied by the subclass to the end-room and stay-room buttons and to the upgrade frame.
   * stayRoomView and upgradeAnchorView themselves get no listener from the binding.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentEndLiveNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView userCountText, TextView crashCountText, TextView giftCountText, TextView liveTimeText, TextView validTimeText, FrameLayout stayRoomView, ImageView backgroundImage, FrameLayout upgradeAnchorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userCountText = userCountText;
    this.crashCountText = crashCountText;
    this.giftCountText = giftCountText;
    this.liveTimeText = liveTimeText;
    this.validTimeText = validTimeText;
    this.stayRoomView = stayRoomView;
    this.backgroundImage = backgroundImage;
    this.upgradeAnchorView = upgradeAnchorView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
