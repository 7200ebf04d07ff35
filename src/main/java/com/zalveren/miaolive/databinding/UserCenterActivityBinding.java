/*
 * Declares the views of a user center screen: a sticky layout with an included head binding, a
 * swipe-refresh layout, a tab layout with a view pager, a title, images and a view stub. It also
 * holds the click listener variable that a subclass applies to those views. Setting the listener
 * goes through the abstract setter so that the subclass can mark it dirty.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.ui.view.StickyLayout;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class UserCenterActivityBinding extends ViewDataBinding {
    /**
     * This field is bindable and is written by the subclass's setClickListener; executeBindings
     * reads it when it applies listeners.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView imgGuize;
    @NonNull
    public final ImageView imgGuize1;
    @NonNull
    public final AnchorDetailHeadLayoutBinding layoutHead;
    @NonNull
    public final ImageView mContainer;
    @NonNull
    public final StickyLayout stickyLayout;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ViewStubProxy vsFollowLayout;

    protected UserCenterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout contentLayout, ImageView imgGuize, ImageView imgGuize1,
        AnchorDetailHeadLayoutBinding layoutHead, ImageView mContainer, StickyLayout stickyLayout,
        SwipeRefreshLayout swipeLayout, SlidingTabLayout tabLayout, TextView title,
        ViewPager viewPager, ViewStubProxy vsFollowLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.imgGuize = imgGuize;
        this.imgGuize1 = imgGuize1;
        this.layoutHead = layoutHead;
        // Marks the head binding as contained by this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutHead);
        this.mContainer = mContainer;
        this.stickyLayout = stickyLayout;
        this.swipeLayout = swipeLayout;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
        // The proxy wraps the stub, so that any binding for the layout it inflates can be reached
        // after inflation.
        this.vsFollowLayout = vsFollowLayout;
    }
    /**
     * Implementations store the listener and schedule the rebind that applies it.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
