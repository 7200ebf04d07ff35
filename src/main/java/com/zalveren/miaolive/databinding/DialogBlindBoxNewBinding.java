/*
 * Exposes the views of a blind box dialog layout as public final fields and declares one bindable
 * click listener. Each field is filled once, by the constructor, from the argument with the same
 * name, so a field holds whatever view the subclass passes in. setOnClick is left to subclasses,
 * which store the listener in mOnClick and attach it to the clickable views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogBlindBoxNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivButton1;

  @NonNull
  public final RadioButton rbBlindBox1;

  @NonNull
  public final RadioButton rbBlindBox2;

  @NonNull
  public final FrameLayout helpHeader;

  @NonNull
  public final TextView tvProcessBlindNew;

  @NonNull
  public final ImageView ivBlindBoxBg;

  @NonNull
  public final RecyclerView rvBlindBox;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvBlindTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView ivButton2;

  @NonNull
  public final TextView ivButton3;

  @NonNull
  public final ConstraintLayout clWebLayout;

  @NonNull
  public final RadioGroup rgBlindBox;

  @NonNull
  public final TextView tvBlindProcess;

  @NonNull
  public final FrameLayout layoutBox;

  @NonNull
  public final WebView webviewHelp;

  @NonNull
  public final ImageView ivHelp;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The argument order must match the order in which a subclass passes its mapped views. A view
   * passed in the wrong position would land in the wrong field. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DialogBlindBoxNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ivButton1, RadioButton rbBlindBox1, RadioButton rbBlindBox2, FrameLayout helpHeader, TextView tvProcessBlindNew, ImageView ivBlindBoxBg, RecyclerView rvBlindBox, TextView tvCash, TextView tvBlindTitle, TextView tvTitle, TextView ivButton2, TextView ivButton3, ConstraintLayout clWebLayout, RadioGroup rgBlindBox, TextView tvBlindProcess, FrameLayout layoutBox, WebView webviewHelp, ImageView ivHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivButton1 = ivButton1;
    this.rbBlindBox1 = rbBlindBox1;
    this.rbBlindBox2 = rbBlindBox2;
    this.helpHeader = helpHeader;
    this.tvProcessBlindNew = tvProcessBlindNew;
    this.ivBlindBoxBg = ivBlindBoxBg;
    this.rvBlindBox = rvBlindBox;
    this.tvCash = tvCash;
    this.tvBlindTitle = tvBlindTitle;
    this.tvTitle = tvTitle;
    this.ivButton2 = ivButton2;
    this.ivButton3 = ivButton3;
    this.clWebLayout = clWebLayout;
    this.rgBlindBox = rgBlindBox;
    this.tvBlindProcess = tvBlindProcess;
    this.layoutBox = layoutBox;
    this.webviewHelp = webviewHelp;
    this.ivHelp = ivHelp;
  }

  /**
   * Declared abstract so that the layout-specific subclass decides which views receive the
   * listener and how the change is recorded.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
