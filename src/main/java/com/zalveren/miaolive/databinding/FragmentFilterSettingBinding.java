/*
 * Gives the filter setting screen typed, non-null handles to its views: the beauty filter panel,
 * the bottom and video layouts, the image and surface containers, the head photo, three text
 * labels and a toggle switch. A subclass hands every view to the protected constructor once, and
 * the fields stay fixed for the binding's life.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.BeautyFilterSettingView;

public abstract class FragmentFilterSettingBinding extends ViewDataBinding {
  @NonNull
  public final BeautyFilterSettingView filterSetting;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final PhotoView ivHead;

  @NonNull
  public final ConstraintLayout surfaceviewContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * The parameter order differs from the field order, because switchText, valueText and hintText
   * arrive in that sequence. A caller must follow this signature rather than the field list, and
   * each argument is stored by name. The base constructor gets the root view and the count of
   * observed local fields.
   */
  protected FragmentFilterSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, BeautyFilterSettingView filterSetting, RelativeLayout bottomLayout, ConstraintLayout imageLayout, PhotoView ivHead, ConstraintLayout surfaceviewContainer, TextView switchText, TextView valueText, TextView hintText, SwitchCompat toggleSwitch, RelativeLayout videoViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSetting = filterSetting;
    this.bottomLayout = bottomLayout;
    this.imageLayout = imageLayout;
    this.ivHead = ivHead;
    this.surfaceviewContainer = surfaceviewContainer;
    this.hintText = hintText;
    this.valueText = valueText;
    this.switchText = switchText;
    this.toggleSwitch = toggleSwitch;
    this.videoViewLayout = videoViewLayout;
  }
}
