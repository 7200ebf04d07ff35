/*
 * Abstract binding exposing the layout's anchorList RecyclerView as a final field that the
 * subclass constructor assigns once.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLivePushSettingBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView anchorList;

  protected ActivityLivePushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView anchorList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorList = anchorList;
  }
}
