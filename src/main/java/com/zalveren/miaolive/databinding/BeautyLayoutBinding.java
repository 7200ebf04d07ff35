/*
 * Gives the beauty layout its base binding, which exposes a single filter-settings view to callers
 * through two fields.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.BeautyFilterSettingView;

public abstract class BeautyLayoutBinding extends ViewDataBinding {

  @NonNull
  public final BeautyFilterSettingView beauty;
  @NonNull
  public final BeautyFilterSettingView beautyFilterView;


  protected BeautyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BeautyFilterSettingView beauty
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beauty = beauty;
    // Both fields are assigned the same view object, so either name reaches the one view.
    this.beautyFilterView = beauty;
  }




}
