/*
 * Holds the view handles for a gift-sending layout: a NumView, two PhotoView images and a price
 * TextView. It also holds one bindable click listener, which the Impl subclass stores and applies.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.wheelview.NumView;

public abstract class DfGiftRoomUserSendBinding extends ViewDataBinding {
  @NonNull
  public final NumView numberView;

  @NonNull
  public final PhotoView ivHead;

  @NonNull
  public final PhotoView ivGift;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stays null until setClickListener runs in the subclass, which writes it here and then requests
   * a rebind.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected DfGiftRoomUserSendBinding(Object _bindingComponent, View _root, int _localFieldCount, NumView numberView, PhotoView ivHead, PhotoView ivGift, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberView = numberView;
    this.ivHead = ivHead;
    this.ivGift = ivGift;
    this.tvPrice = tvPrice;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
