/*
 * Keeps typed references to a gift-anchor item's circular head image and type text, assigned once
 * in the constructor while the other arguments go to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.CircleImageView;

public abstract class ItemGiftAnchorBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView anchorHead;

  @NonNull
  public final TextView type;

  protected ItemGiftAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView anchorHead, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorHead = anchorHead;
    this.type = type;
  }
}
