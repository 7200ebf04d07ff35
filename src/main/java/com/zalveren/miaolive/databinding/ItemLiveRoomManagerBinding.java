/*
 * Abstract binding holding six views of one item layout: a PhotoView (userHeadRoom), an ImageView
 * (ivUserType) and four TextViews. The protected constructor stores the views its subclass found,
 * in parameter order, into final public fields that callers read directly. The first three
 * arguments go to ViewDataBinding unchanged.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tg.base.view.PhotoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLiveRoomManagerBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView userHeadRoom;

  @NonNull
  public final TextView whoseRoom;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final TextView duty;

  @NonNull
  public final TextView enterMyRoom;

  @NonNull
  public final TextView settingManager;

  protected ItemLiveRoomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView userHeadRoom, TextView whoseRoom, ImageView ivUserType, TextView duty, TextView enterMyRoom, TextView settingManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHeadRoom = userHeadRoom;
    this.whoseRoom = whoseRoom;
    this.ivUserType = ivUserType;
    this.duty = duty;
    this.enterMyRoom = enterMyRoom;
    this.settingManager = settingManager;
  }
}
