package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.view.StickyRecyclerView;

public abstract class FragmentSearchCityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchCityList;

  @NonNull
  public final RecyclerView cityList;

  @NonNull
  public final StickyRecyclerView resultList;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected FragmentSearchCityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView searchCityList, RecyclerView cityList, StickyRecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchCityList = searchCityList;
    this.cityList = cityList;
    this.resultList = resultList;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
