/*
 * Holds ten views of a room card as public final fields, set once by the constructor. These are
 * labels for room id, pictures, follow, name, fans and coin, a cover PhotoView, two RecyclerView
 * lists for pictures and managers, and a close ImageView. The subclass resolves each view and
 * passes it in positional order.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tg.base.view.PhotoView;

public abstract class RoomCardDfBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvPictures;

  @NonNull
  public final RecyclerView rvPicturs;

  @NonNull
  public final TextView tvRoomFollow;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final PhotoView ivRoomCover;

  @NonNull
  public final RecyclerView rvManagers;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCoin;

  /**
   * Three TextView, two RecyclerView and other same-typed parameters sit side by side. Swapping
   * two of the same type compiles but attaches the wrong view to a field.
   */
  protected RoomCardDfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRoomId, TextView tvPictures, RecyclerView rvPicturs, TextView tvRoomFollow, TextView tvRoomName, PhotoView ivRoomCover, RecyclerView rvManagers, TextView tvFans, ImageView ivClose, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoomId = tvRoomId;
    this.tvPictures = tvPictures;
    this.rvPicturs = rvPicturs;
    this.tvRoomFollow = tvRoomFollow;
    this.tvRoomName = tvRoomName;
    this.ivRoomCover = ivRoomCover;
    this.rvManagers = rvManagers;
    this.tvFans = tvFans;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
  }
}
