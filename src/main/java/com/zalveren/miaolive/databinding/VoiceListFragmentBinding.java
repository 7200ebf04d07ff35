/*
 * Gives typed access to a pager, its tab layout and four PhotoView images, plus a bindable click
 * listener. The subclass fills these views from the layout and attaches the listener to four
 * containers that have no field here.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.StyleTabLayout;

public abstract class VoiceListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final StyleTabLayout tabLayout;

  @NonNull
  public final PhotoView ivRich;

  @NonNull
  public final PhotoView ivAnchor;

  @NonNull
  public final PhotoView ivVoice;

  @NonNull
  public final PhotoView ivFans;

  /**
   * Shared by all four containers. It starts null and changes only through setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The four PhotoView arguments share one type, so their order here and in the subclass is all
   * that keeps ivRich, ivAnchor, ivVoice and ivFans on the right views.
   */
  protected VoiceListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager viewPager, StyleTabLayout tabLayout, PhotoView ivRich, PhotoView ivAnchor, PhotoView ivVoice, PhotoView ivFans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.ivRich = ivRich;
    this.ivAnchor = ivAnchor;
    this.ivVoice = ivVoice;
    this.ivFans = ivFans;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
