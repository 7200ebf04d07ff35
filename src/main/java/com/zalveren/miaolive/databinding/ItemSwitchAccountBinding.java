package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.base.OnItemClickListener;

public abstract class ItemSwitchAccountBinding extends ViewDataBinding {
  @Bindable
  protected Integer mAccountIndex;

  @Bindable
  protected OnItemClickListener mAccount;

  protected ItemSwitchAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAccountIndex(@Nullable Integer accountIndex);
  public abstract void setAccount(@Nullable OnItemClickListener account);
}
