/*
 * Exposes the views of a splash tip dialog as public final fields. A subclass constructor fills
 * them once, from views it has already located in the inflated layout, and callers read them
 * directly instead of searching the view tree.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.HtmlTextView;

public abstract class DialogSplashTipDfBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton bt;

  @NonNull
  public final AppCompatButton bt2;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final HtmlTextView tvHtml;
  /**
   * firstButton, titleView and secondButton hold the same objects as bt, title and bt2, so either
   * name reaches the same view.
   */
  @NonNull
  public final AppCompatButton firstButton;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final AppCompatButton secondButton;

  protected DialogSplashTipDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton bt, AppCompatButton bt2, LinearLayout llButton, TextView title,
      HtmlTextView tvHtml) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bt = bt;
    this.bt2 = bt2;
    this.llButton = llButton;
    this.title = title;
    this.tvHtml = tvHtml;
    this.firstButton = bt;
    this.titleView = title;
    this.secondButton = bt2;
  }
}
