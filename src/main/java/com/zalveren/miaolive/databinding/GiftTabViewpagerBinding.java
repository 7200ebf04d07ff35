/*
 * Holds final references to ten views of one layout, among them a TabLayout, a RadioGroup, a
 * ViewPager, a PackageViewpager and two plain View fields, viewLine and viewPackageLine. The
 * subclass finds the views and passes them to the protected constructor in declaration order, and
 * each is assigned once. No bindable variables are declared, so this class carries only view
 * references.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalveren.miaolive.ui.gift.PackageViewpager;

public abstract class GiftTabViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMultiSelect;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RadioGroup radioGroupMain;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewPackageLine;

  @NonNull
  public final ImageView ivPropRemind;

  @NonNull
  public final PackageViewpager rootViewPager2;

  /**
   * The parameter order must match the subclass's slot order, from ivMultiSelect at slot 1 to
   * rootViewPager2 at slot 10.
   */
  protected GiftTabViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMultiSelect, TextView tvLabel, TabLayout tabLayout, RadioGroup radioGroupMain, TextView tvPackage, View viewLine, ViewPager viewPager, View viewPackageLine, ImageView ivPropRemind, PackageViewpager rootViewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMultiSelect = ivMultiSelect;
    this.tvLabel = tvLabel;
    this.tabLayout = tabLayout;
    this.radioGroupMain = radioGroupMain;
    this.tvPackage = tvPackage;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewPackageLine = viewPackageLine;
    this.ivPropRemind = ivPropRemind;
    this.rootViewPager2 = rootViewPager2;
  }
}
