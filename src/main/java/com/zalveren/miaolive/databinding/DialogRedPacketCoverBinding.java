/*
 * Holds typed references to the views of one inflated dialog layout, so callers can reach them
 * without looking each one up. The layout has two panels, each with its own ConstraintLayout and
 * background view. A concrete subclass passes every view to the protected constructor, which
 * stores it in a public final field.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.base.view.CircleImageView;

public abstract class DialogRedPacketCoverBinding extends ViewDataBinding {
  /**
   * The subclass must supply a CircleImageView here, so the layout has to declare that exact view
   * type for this slot.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  /**
   * Neither an adapter nor a layout manager is set here; the owner of the binding must attach them
   * before any rows can show.
   */
  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvReceiveState;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final View coverBg;

  @NonNull
  public final View detailBg;

  /**
   * Stores each view exactly as given. _localFieldCount is passed to ViewDataBinding unchanged,
   * and this class declares no bindable variables of its own.
   */
  protected DialogRedPacketCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView ivAvatar, ConstraintLayout coverLayout, ConstraintLayout detailLayout, ImageView ivBack, ImageView ivClose, ImageView ivOpen, RecyclerView rvMember, TextView tvCondition, TextView tvReceiveState, TextView tvDetailTitle, TextView tvTitle, TextView tvCheck, View coverBg, View detailBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.coverLayout = coverLayout;
    this.detailLayout = detailLayout;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.rvMember = rvMember;
    this.tvCondition = tvCondition;
    this.tvReceiveState = tvReceiveState;
    this.tvDetailTitle = tvDetailTitle;
    this.tvTitle = tvTitle;
    this.tvCheck = tvCheck;
    this.coverBg = coverBg;
    this.detailBg = detailBg;
  }
}
