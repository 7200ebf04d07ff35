/*
 * Holds handles for a layout with two text labels for a card, a title, a box container, a help
 * WebView, a gift list and a help icon. It also holds one bindable click listener. The Impl
 * subclass applies that listener to ivHelp and to four image views it keeps private, so a single
 * listener serves every tappable view in the layout.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBlindBoxBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final FrameLayout layoutBox;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webviewHelp;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvCardTime;

  /**
   * Stays null until setClickListener runs; whatever value it holds at the next bind goes to all
   * five views.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected DialogBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCardNum, FrameLayout layoutBox, TextView tvTitle, WebView webviewHelp, RecyclerView rvGift, ImageView ivHelp, TextView tvCardTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardNum = tvCardNum;
    this.layoutBox = layoutBox;
    this.tvTitle = tvTitle;
    this.webviewHelp = webviewHelp;
    this.rvGift = rvGift;
    this.ivHelp = ivHelp;
    this.tvCardTime = tvCardTime;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
