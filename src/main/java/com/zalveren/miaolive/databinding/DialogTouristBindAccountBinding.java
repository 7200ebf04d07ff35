/*
 * Holds typed references to the views of one inflated dialog layout, including an HtmlTextView
 * from this app's ui.view package. A concrete subclass passes each view to the protected
 * constructor, which stores it in a public final field for callers to use directly. No bindable
 * variables are declared.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.HtmlTextView;

public abstract class DialogTouristBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogAgree;

  /**
   * Typed as a TextView, so text calls apply to it and image calls do not.
   */
  @NonNull
  public final TextView ivGuideCash;

  @NonNull
  public final LinearLayout llBindContainer;

  @NonNull
  public final LinearLayout llBindContainerOvea;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final HtmlTextView loginTv;

  @NonNull
  public final TextView platAccountLogin;

  @NonNull
  public final TextView tvCashTitle;

  /**
   * Three LinearLayout arguments sit next to each other, so their order must match the subclass's
   * call or the fields will point at the wrong containers.
   */
  protected DialogTouristBindAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivDialogAgree, TextView ivGuideCash, LinearLayout llBindContainer, LinearLayout llBindContainerOvea, LinearLayout llContainer, HtmlTextView loginTv, TextView platAccountLogin, TextView tvCashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDialogAgree = ivDialogAgree;
    this.ivGuideCash = ivGuideCash;
    this.llBindContainer = llBindContainer;
    this.llBindContainerOvea = llBindContainerOvea;
    this.llContainer = llContainer;
    this.loginTv = loginTv;
    this.platAccountLogin = platAccountLogin;
    this.tvCashTitle = tvCashTitle;
  }
}
