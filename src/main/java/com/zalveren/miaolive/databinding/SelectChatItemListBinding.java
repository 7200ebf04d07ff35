package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

/**
 * Row layout for a chat selection list with avatar, level, family and name views.
 */
public abstract class SelectChatItemListBinding extends ViewDataBinding {

  @NonNull public final ImageView ivLevel;

  @NonNull public final CircleImageView ivSelectImage;

  @NonNull public final TextView tvFamily;

  @NonNull public final TextView tvSelectName;

  protected SelectChatItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLevel, CircleImageView ivSelectImage, TextView tvFamily, TextView tvSelectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.ivSelectImage = ivSelectImage;
    this.tvFamily = tvFamily;
    this.tvSelectName = tvSelectName;
  }
}
