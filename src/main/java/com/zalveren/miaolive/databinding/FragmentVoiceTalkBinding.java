/*
 * Exposes four views of a layout (a TouchRecyclerView, a TextView, an ImageView and a PhotoView)
 * plus one bindable click listener. The subclass finds the views and passes them to the protected
 * constructor. setOnClickListener is abstract, so the subclass stores the listener and schedules
 * the rebind that attaches it.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zalveren.miaolive.ui.view.TouchRecyclerView;

import com.tg.base.view.PhotoView;

public abstract class FragmentVoiceTalkBinding extends ViewDataBinding {
  @NonNull
  public final TouchRecyclerView rvSeat;

  @NonNull
  public final TextView rlContent;

  @NonNull
  public final ImageView ivVoiceRoomBg;

  @NonNull
  public final PhotoView civRankTopPic;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FragmentVoiceTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, TouchRecyclerView rvSeat, TextView rlContent, ImageView ivVoiceRoomBg, PhotoView civRankTopPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSeat = rvSeat;
    this.rlContent = rlContent;
    this.ivVoiceRoomBg = ivVoiceRoomBg;
    this.civRankTopPic = civRankTopPic;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
