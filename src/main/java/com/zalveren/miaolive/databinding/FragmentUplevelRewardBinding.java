/*
 * Exposes the views of a reward layout: a close image, title and subtitle texts, and, for each of
 * two rewards, a photo view with name and description texts. The second reward's views also come
 * with the llRewardSecond layout. There are no bindable variables, so callers fill and show these
 * views themselves. The constructor only stores the references it is given.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public abstract class FragmentUplevelRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final PhotoView ivRewardFirst;

  @NonNull
  public final TextView tvNameFirst;

  @NonNull
  public final TextView tvDescFirst;

  @NonNull
  public final LinearLayout llRewardSecond;

  @NonNull
  public final PhotoView ivRewardSecond;

  @NonNull
  public final TextView tvNameSecond;

  @NonNull
  public final TextView tvDescSecond;

  protected FragmentUplevelRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvTitle, TextView tvSubtitle, PhotoView ivRewardFirst, TextView tvNameFirst, TextView tvDescFirst, LinearLayout llRewardSecond, PhotoView ivRewardSecond, TextView tvNameSecond, TextView tvDescSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivRewardFirst = ivRewardFirst;
    this.tvNameFirst = tvNameFirst;
    this.tvDescFirst = tvDescFirst;
    this.llRewardSecond = llRewardSecond;
    this.ivRewardSecond = ivRewardSecond;
    this.tvNameSecond = tvNameSecond;
    this.tvDescSecond = tvDescSecond;
  }
}
