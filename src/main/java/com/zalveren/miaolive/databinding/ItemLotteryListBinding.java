/*
 * Abstract binding for a row exposing avatarView (a PhotoView), nickView and lotteryNameView as
 * final public fields. The subclass finds the three views and hands them in through the protected
 * constructor, which forwards the other arguments to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tg.base.view.PhotoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLotteryListBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView avatarView;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final TextView lotteryNameView;

  protected ItemLotteryListBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView avatarView, TextView nickView, TextView lotteryNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.nickView = nickView;
    this.lotteryNameView = lotteryNameView;
  }
}
