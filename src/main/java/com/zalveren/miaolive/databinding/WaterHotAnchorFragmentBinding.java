/*
 * Declares the views and the two bindable variables that a binding for this layout exposes, and
 * leaves the variable setters to a subclass. The constructor stores the views it is given and
 * registers each of the four nested layout bindings with setContainedBinding. The views are public
 * final and set once. The variables are protected so the subclass can read them when it applies
 * bindings.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class WaterHotAnchorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager adBannerViewPager;
    @NonNull
    public final StickyRecyclerView anchorRecyclerView;
    @NonNull
    public final Barrier barrier;
    /**
     * The bindable variables may be null. The subclass reads them during its binding pass.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected Boolean hasData;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final StickyLayout stickyLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView idxView;
    /**
     * Two nested bindings share this type. The constructor fills this field from its
     * liveRoomItemBinding parameter and topItemBinding2 from liveRoomItemBinding2, so the
     * parameter and field names differ.
     */
    @NonNull
    public final HotAnchorListTopItemBinding topItemBinding;
    @NonNull
    public final HotAnchorListTopItemBinding topItemBinding2;

    @NonNull
    public final HotRecAnchorViewBinding recAnchorViewBinding;
    @NonNull
    public final HotRecAnchorViewBinding recAnchorViewBinding2;


    /**
     * The argument order differs from the field order: the two top-item bindings come right after
     * barrier, and the two rec-anchor bindings follow contentLayout. Callers must pass the
     * arguments in exactly this order, because views of the same type would be swapped silently.
     */
    protected WaterHotAnchorFragmentBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , BannerViewPager adBannerViewPager
            , StickyRecyclerView anchorRecyclerView
            , Barrier barrier
            , HotAnchorListTopItemBinding liveRoomItemBinding
            , HotAnchorListTopItemBinding liveRoomItemBinding2
            , LinearLayout contentLayout
            , HotRecAnchorViewBinding recAnchorViewBinding
            , HotRecAnchorViewBinding recAnchorViewBinding2
            , ConstraintLayout constraintLayout
            , StickyLayout stickyLayout
            , SwipeRefreshLayout swipeRefreshLayout
            , TextView titleView
            , TextView idxView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adBannerViewPager = adBannerViewPager;
        this.anchorRecyclerView = anchorRecyclerView;
        this.barrier = barrier;
        this.topItemBinding = liveRoomItemBinding;
        // setContainedBinding makes this binding the container of the nested one, so a rebind
        // request from the nested binding is routed through this binding.
        setContainedBinding(this.topItemBinding);
        this.topItemBinding2 = liveRoomItemBinding2;
        setContainedBinding(this.topItemBinding2);
        this.contentLayout = contentLayout;
        this.recAnchorViewBinding = recAnchorViewBinding;
        setContainedBinding(recAnchorViewBinding);
        this.recAnchorViewBinding2 = recAnchorViewBinding2;
        setContainedBinding(recAnchorViewBinding2);
        this.constraintLayout = constraintLayout;
        this.stickyLayout = stickyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleView = titleView;
        this.idxView = idxView;
    }

    /**
     * The setter is abstract so the concrete binding decides how a new value marks its views
     * dirty. Null is accepted.
     */
    public abstract void setHasData(@Nullable Boolean hasData);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
