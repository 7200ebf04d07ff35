/*
 * Declares the topRoot FrameLayout of an inflated item together with two bindable values: the
 * boxed position mPos and the OnItemClickListener mL. The subclass implements setPos and setL,
 * which also mark dirty bits and notify observers; the getters here only read the stored fields,
 * which are null until set.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.base.OnItemClickListener;

public abstract class ItemChatRoomAnchorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topRoot;

  @Bindable
  protected Integer mPos;

  @Bindable
  protected OnItemClickListener mL;

  protected ItemChatRoomAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout topRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRoot = topRoot;
  }

  public abstract void setPos(@Nullable Integer pos);
  public abstract void setL(@Nullable OnItemClickListener l);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  @Nullable
  public OnItemClickListener getL() {
    return mL;
  }
}
