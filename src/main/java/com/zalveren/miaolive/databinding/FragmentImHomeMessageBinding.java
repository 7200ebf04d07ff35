/*
 * Exposes the views of the message home screen as typed fields: an app bar, a nested
 * system-message binding, lottery message icons and texts, a title avatar, the chat list container
 * with its recycler view, and an unread-total label. A subclass constructor supplies them all in
 * one call. A click listener is kept as a bindable property whose setter a subclass must
 * implement.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.tg.base.view.CircleImageView;

public abstract class FragmentImHomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is a nested binding for an included layout, not a plain view, and the constructor links
   * it to this binding as a contained child.
   */
  @NonNull
  public final LayoutSystemMessageBinding systemMessage;

  @NonNull
  public final ImageView ivLotteryMsg;

  @NonNull
  public final CircleImageView ivTitleHead;

  @NonNull
  public final ImageView ivUnreadLottery;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rcListMessage;

  @NonNull
  public final RelativeLayout rlChatList;

  @NonNull
  public final RelativeLayout rlMessagetypeLottery;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvSysytemContentLottery;

  @NonNull
  public final TextView tvSysytemTitleLottery;

  @NonNull
  public final TextView tvTotalRead;

  /**
   * This class only declares the bindable click listener. Storing it and applying it are left to
   * the subclass's setClickListener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentImHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, LayoutSystemMessageBinding systemMessage, ImageView ivLotteryMsg, CircleImageView ivTitleHead, ImageView ivUnreadLottery, LinearLayout linearLayout, RecyclerView rcListMessage, RelativeLayout rlChatList, RelativeLayout rlMessagetypeLottery, TextView tvChatTitle, TextView tvSysytemContentLottery, TextView tvSysytemTitleLottery, TextView tvTotalRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.systemMessage = systemMessage;
    // This registers systemMessage as a child of this binding. It comes right after the assignment
    // so that the stored final field is what gets passed.
    setContainedBinding(this.systemMessage);
    this.ivLotteryMsg = ivLotteryMsg;
    this.ivTitleHead = ivTitleHead;
    this.ivUnreadLottery = ivUnreadLottery;
    this.linearLayout = linearLayout;
    this.rcListMessage = rcListMessage;
    this.rlChatList = rlChatList;
    this.rlMessagetypeLottery = rlMessagetypeLottery;
    this.tvChatTitle = tvChatTitle;
    this.tvSysytemContentLottery = tvSysytemContentLottery;
    this.tvSysytemTitleLottery = tvSysytemTitleLottery;
    this.tvTotalRead = tvTotalRead;
  }

  /**
   * Implementations store the listener and schedule the rebinding that applies it. The annotation
   * allows null.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
