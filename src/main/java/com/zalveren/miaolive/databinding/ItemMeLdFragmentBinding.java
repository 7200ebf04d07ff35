/*
 * Abstract binding holding six final public views: a PhotoView iconView, TextViews titleView and
 * vipMessageView, an ImageView vipMessageIcon, and FrameLayouts vipMessageLayout and tipView, the
 * same set ItemMeFragmentBinding exposes. Its subclass finds these views and passes them to the
 * protected constructor, which forwards the other three arguments to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class ItemMeLdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout vipMessageLayout;

  @NonNull
  public final ImageView vipMessageIcon;

  @NonNull
  public final TextView vipMessageView;

  @NonNull
  public final FrameLayout tipView;

  protected ItemMeLdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView iconView, TextView titleView, FrameLayout vipMessageLayout, ImageView vipMessageIcon, TextView vipMessageView, FrameLayout tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.vipMessageLayout = vipMessageLayout;
    this.vipMessageIcon = vipMessageIcon;
    this.vipMessageView = vipMessageView;
    this.tipView = tipView;
  }
}
