/*
 * Keeps final references to a fans-medal item's tip text, medal flag view and wear text. The
 * subclass constructor hands them in after the views are found, and the remaining arguments go
 * straight to ViewDataBinding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.FansGroupFlagView;

public abstract class ItemFansMedalBinding extends ViewDataBinding {
  @NonNull
  public final TextView anchorNameTip;

  @NonNull
  public final FansGroupFlagView fansMedal;

  @NonNull
  public final TextView medalWear;

  protected ItemFansMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anchorNameTip, FansGroupFlagView fansMedal, TextView medalWear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorNameTip = anchorNameTip;
    this.fansMedal = fansMedal;
    this.medalWear = medalWear;
  }
}
