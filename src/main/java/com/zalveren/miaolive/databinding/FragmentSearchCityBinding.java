/*
 * Base type for a city-search binding. It exposes two LinearLayouts and a StickyRecyclerView as
 * final fields, and holds one bindable click listener whose setter the subclass implements and
 * applies to its own private views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;

import com.app.ui.view.StickyRecyclerView;

public abstract class FragmentSearchCityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout searchCityList;

  @NonNull
  public final LinearLayout cityList;

  @NonNull
  public final StickyRecyclerView resultList;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout searchCityList, LinearLayout cityList, StickyRecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCityList = searchCityList;
    this.cityList = cityList;
    this.resultList = resultList;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
