/*
 * Exposes the views of the send-gift lottery screen. These include two edit fields, a send button,
 * a send image, a time RecyclerView, three TextViews, a NestedScrollView and two included
 * IncludeLotteryType2Binding objects. The protected constructor stores each view and registers
 * both includes as contained bindings. It then adds seven aliases that refer to the same objects
 * under other names.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SendGiftLotteryFragmentBinding extends ViewDataBinding {

  @NonNull public final AppCompatEditText etAnchorId;

  @NonNull public final AppCompatEditText etGiftNum;

  /**
   * lotteryOne and lotteryTwo are two separate bindings of the same included layout type.
   */
  @NonNull public final IncludeLotteryType2Binding lotteryOne;

  @NonNull public final IncludeLotteryType2Binding lotteryTwo;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final Button sendLotteryImg;

  @NonNull public final RecyclerView timeRv;

  @NonNull public final ImageView toSend;

  @NonNull public final TextView tvAnchor;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvGiftName;
  @NonNull
  public final TextView giftNameText;
  @NonNull
  public final AppCompatEditText giftNumEdit;
  @NonNull
  public final Button sendButton;
  @NonNull
  public final AppCompatEditText anchorIdEdit;
  @NonNull
  public final TextView anchorText;
  @NonNull
  public final RecyclerView timeList;
  @NonNull
  public final TextView contentText;

  /**
   * The Button sendLotteryImg is the first view parameter, before etAnchorId, even though its
   * field is declared later. The implementation class must pass its Button cast first or the
   * constructor call will not compile.
   */
  protected SendGiftLotteryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button sendLotteryImg, AppCompatEditText etAnchorId,
      AppCompatEditText etGiftNum, IncludeLotteryType2Binding lotteryOne,
      IncludeLotteryType2Binding lotteryTwo, NestedScrollView scrollView, RecyclerView timeRv,
      ImageView toSend, TextView tvAnchor, TextView tvContent, TextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAnchorId = etAnchorId;
    this.etGiftNum = etGiftNum;
    this.lotteryOne = lotteryOne;
    // Each include is registered with this binding as its parent, so rebind requests from either
    // include go through this binding.
    setContainedBinding(this.lotteryOne);
    this.lotteryTwo = lotteryTwo;
    setContainedBinding(this.lotteryTwo);
    this.scrollView = scrollView;
    this.sendLotteryImg = sendLotteryImg;
    this.timeRv = timeRv;
    this.toSend = toSend;
    this.tvAnchor = tvAnchor;
    this.tvContent = tvContent;
    this.tvGiftName = tvGiftName;
    this.giftNameText = tvGiftName;
    this.giftNumEdit = etGiftNum;
    // sendButton is the same Button as sendLotteryImg.
    this.sendButton = sendLotteryImg;
    this.anchorIdEdit = etAnchorId;
    this.anchorText = tvAnchor;
    this.timeList = timeRv;
    this.contentText = tvContent;
  }
}
