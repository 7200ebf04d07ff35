/*
 * Holds typed references to the views of one inflated dialog layout: a button, a check box, two
 * constraint panels, several images and texts, a RecyclerView and a plain View. Only a concrete
 * subclass can build it, passing each view to the protected constructor, which stores it in a
 * public final field. No bindable variables are declared, so the owner sets content and listeners
 * through these fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRedPacketReceiveBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendGift;

  @NonNull
  public final CheckBox cbFollow;

  @NonNull
  public final ConstraintLayout llCash;

  @NonNull
  public final ConstraintLayout llNoCash;

  @NonNull
  public final ImageView ivRedBack;

  @NonNull
  public final ImageView ivRedBell;

  /**
   * Declared as an ImageView, not a Button, so only ImageView and View methods are available on
   * it.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivRedEmpty;

  @NonNull
  public final LinearLayout llRedFollow;

  @NonNull
  public final RecyclerView rcvRedCheck;

  @NonNull
  public final TextView tvRedState;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvRedTipMoney;

  @NonNull
  public final TextView tvRedTipSave;

  @NonNull
  public final TextView tvRedTitle;

  /**
   * Typed only as View, so any methods specific to its real class need a cast at the call site.
   */
  @NonNull
  public final View llCheckResult;

  /**
   * Assigns each argument to the field of the same name. Several parameters share a type, so a
   * swapped argument in the subclass call would still compile and put views in the wrong fields.
   */
  protected DialogRedPacketReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSendGift, CheckBox cbFollow, ConstraintLayout llCash, ConstraintLayout llNoCash, ImageView ivRedBack, ImageView ivRedBell, ImageView btnClose, ImageView ivRedEmpty, LinearLayout llRedFollow, RecyclerView rcvRedCheck, TextView tvRedState, TextView tvCash, TextView tvSenderName, TextView tvRedTipMoney, TextView tvRedTipSave, TextView tvRedTitle, View llCheckResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendGift = btnSendGift;
    this.cbFollow = cbFollow;
    this.llCash = llCash;
    this.llNoCash = llNoCash;
    this.ivRedBack = ivRedBack;
    this.ivRedBell = ivRedBell;
    this.btnClose = btnClose;
    this.ivRedEmpty = ivRedEmpty;
    this.llRedFollow = llRedFollow;
    this.rcvRedCheck = rcvRedCheck;
    this.tvRedState = tvRedState;
    this.tvCash = tvCash;
    this.tvSenderName = tvSenderName;
    this.tvRedTipMoney = tvRedTipMoney;
    this.tvRedTipSave = tvRedTipSave;
    this.tvRedTitle = tvRedTitle;
    this.llCheckResult = llCheckResult;
  }
}
