/*
 * Exposes the views of one entry in the select-chat list: a level image, a round head image, a
 * family text, a name text and a plain guard View. The protected constructor stores each view
 * under its id-based name. Three of them are also stored under descriptive aliases that refer to
 * the same objects.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class SelectChatItemListBinding extends ViewDataBinding {

  @NonNull public final ImageView ivLevel;

  @NonNull public final CircleImageView ivSelectImage;

  @NonNull public final TextView tvFamily;

  @NonNull public final TextView tvSelectName;
  @NonNull
  public final android.view.View guardView;
  @NonNull
  public final TextView selectNameText;
  @NonNull
  public final CircleImageView headImage;
  @NonNull
  public final ImageView levelImage;

  /**
   * The argument order must match the casts in the implementation class, where ivLevel comes from
   * slot 3 and ivSelectImage from slot 1.
   */
  protected SelectChatItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLevel, CircleImageView ivSelectImage, TextView tvFamily, TextView tvSelectName,
      android.view.View guardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.ivSelectImage = ivSelectImage;
    this.tvFamily = tvFamily;
    this.tvSelectName = tvSelectName;
    // guardView is typed as a plain View, so only View methods are available on it without a cast.
    this.guardView = guardView;
    this.selectNameText = tvSelectName;
    this.headImage = ivSelectImage;
    this.levelImage = ivLevel;
  }
}
