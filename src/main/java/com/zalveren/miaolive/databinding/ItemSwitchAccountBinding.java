/*
 * Declares the views of an account row plus two bindable variables, an Integer index and an
 * OnItemClickListener. Both are stored by the subclass and read when the row is clicked.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

import com.zalveren.miaolive.base.OnItemClickListener;

public abstract class ItemSwitchAccountBinding extends ViewDataBinding {
  @Bindable
  protected Integer mAccountIndex;

  @Bindable
  protected OnItemClickListener mAccount;

  @NonNull
  public final TextView accountIdxText;

  @NonNull
  public final PhotoView headImage;

  @NonNull
  public final TextView accountTypeText;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final ImageView currentIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final FrameLayout loginInfoLayout;

  /**
   * The views must arrive in exactly this order, because the subclass passes them positionally
   * from its bindings array. Three TextViews and two ImageViews share types, so a swapped argument
   * would still compile but land in the wrong field.
   */
  protected ItemSwitchAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountIdxText, PhotoView headImage, TextView accountTypeText, TextView accountNameText,
      ImageView currentIcon, ImageView statusIcon, FrameLayout loginInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIdxText = accountIdxText;
    this.headImage = headImage;
    this.accountTypeText = accountTypeText;
    this.accountNameText = accountNameText;
    this.currentIcon = currentIcon;
    this.statusIcon = statusIcon;
    this.loginInfoLayout = loginInfoLayout;
  }

  public abstract void setAccountIndex(@Nullable Integer accountIndex);
  public abstract void setAccount(@Nullable OnItemClickListener account);
}
