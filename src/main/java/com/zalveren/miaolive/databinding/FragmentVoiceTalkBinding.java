package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.base.view.PhotoView;

public abstract class FragmentVoiceTalkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSeat;

  @NonNull
  public final TextView rlContent;

  @NonNull
  public final ImageView ivVoiceRoomBg;

  @NonNull
  public final PhotoView civRankTopPic;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FragmentVoiceTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSeat, TextView rlContent, ImageView ivVoiceRoomBg, PhotoView civRankTopPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSeat = rvSeat;
    this.rlContent = rlContent;
    this.ivVoiceRoomBg = ivVoiceRoomBg;
    this.civRankTopPic = civRankTopPic;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
