/*
 * Stores the FrameLayout and RadioGroup it receives from its subclass as final fields, each
 * assigned once in the protected constructor. It declares no bindable variables, so it carries
 * only view references.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the home screen: the page container and the tab bar under it.
 */
public abstract class HomeActivityBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout homeContent;

  @NonNull
  public final RadioGroup homeTabs;

  protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout homeContent, RadioGroup homeTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeContent = homeContent;
    this.homeTabs = homeTabs;
  }
}
