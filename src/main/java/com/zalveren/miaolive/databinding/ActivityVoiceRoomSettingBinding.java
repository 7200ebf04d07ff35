/*
 * Abstract binding for a voice-room settings layout. It exposes ten ConstraintLayout rows, a
 * room-picture PhotoView, three switches and four text views as final fields. Three bindable
 * inputs are declared: a VoiceRoomSettingVM, an Integer room mode and a click callback. Each has
 * an abstract setter that a concrete subclass implements to push the value into the views. The
 * views are fixed at construction, while the bindable values can be replaced any number of times
 * afterwards.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomSettingVM;

public abstract class ActivityVoiceRoomSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout1;

  @NonNull
  public final ConstraintLayout itemLayout10;

  @NonNull
  public final ConstraintLayout itemLayout2;

  @NonNull
  public final ConstraintLayout itemLayout3;

  @NonNull
  public final ConstraintLayout itemLayout4;

  @NonNull
  public final ConstraintLayout itemLayout5;

  @NonNull
  public final ConstraintLayout itemLayout6;

  @NonNull
  public final ConstraintLayout itemLayout7;

  @NonNull
  public final ConstraintLayout itemLayout8;

  @NonNull
  public final PhotoView roomPicView;

  @NonNull
  public final ConstraintLayout itemLayout9;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final SwitchCompat giftSumSwitch;

  @NonNull
  public final SwitchCompat wheat8Switch;

  @NonNull
  public final TextView roomNameView;

  @NonNull
  public final TextView tvRoomPic;

  @NonNull
  public final TextView tvRoomPwd;

  @NonNull
  public final TextView tvRoomThemeName;

  @Bindable
  protected VoiceRoomSettingVM viewModel;

  /**
   * Boxed Integer, so the mode can be null until a value is set.
   */
  @Bindable
  protected Integer roomMode;

  @Bindable
  protected View.OnClickListener clickCallback;

  /**
   * Arguments are assigned in declaration order. itemLayout10 comes second, and roomPicView sits
   * between itemLayout8 and itemLayout9. Since most arguments share the ConstraintLayout type, a
   * misplaced argument compiles without error and binds the wrong row.
   */
  protected ActivityVoiceRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemLayout1, ConstraintLayout itemLayout10, ConstraintLayout itemLayout2, ConstraintLayout itemLayout3, ConstraintLayout itemLayout4, ConstraintLayout itemLayout5, ConstraintLayout itemLayout6, ConstraintLayout itemLayout7, ConstraintLayout itemLayout8, PhotoView roomPicView, ConstraintLayout itemLayout9, SwitchCompat autoSwitch, SwitchCompat giftSumSwitch, SwitchCompat wheat8Switch, TextView roomNameView, TextView tvRoomPic, TextView tvRoomPwd, TextView tvRoomThemeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout1 = itemLayout1;
    this.itemLayout10 = itemLayout10;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.itemLayout4 = itemLayout4;
    this.itemLayout5 = itemLayout5;
    this.itemLayout6 = itemLayout6;
    this.itemLayout7 = itemLayout7;
    this.itemLayout8 = itemLayout8;
    this.roomPicView = roomPicView;
    this.itemLayout9 = itemLayout9;
    this.autoSwitch = autoSwitch;
    this.giftSumSwitch = giftSumSwitch;
    this.wheat8Switch = wheat8Switch;
    this.roomNameView = roomNameView;
    this.tvRoomPic = tvRoomPic;
    this.tvRoomPwd = tvRoomPwd;
    this.tvRoomThemeName = tvRoomThemeName;
  }

  /**
   * All three setters accept null, so any view bound from them must cope with a missing value.
   */
  public abstract void setViewModel(@Nullable VoiceRoomSettingVM viewModel);
  public abstract void setRoomMode(@Nullable Integer roomMode);
  public abstract void setClickCallback(@Nullable View.OnClickListener clickCallback);
}
