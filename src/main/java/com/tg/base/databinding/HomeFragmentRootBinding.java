/*
 * Declares the view fields and the bindable padding value for a home screen layout made of an app
 * bar, an expandable coordinator, a frame and a pager. Subclasses look up the views, pass them up
 * through the constructor, which stores them in final fields, and supply the rebind logic that
 * applies paddingTop.
 */
package com.tg.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.tg.base.view.ExpandCoordinatorLayout;

public abstract class HomeFragmentRootBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ExpandCoordinatorLayout expandLayout;

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Boxed and nullable; the subclass unboxes it when it rebinds.
     */
    @Bindable
    protected Integer paddingTop;

    protected HomeFragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppBarLayout appBarLayout,
                                      ExpandCoordinatorLayout expandLayout,
                                      FrameLayout frameLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.expandLayout = expandLayout;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
    }
}
