/*
 * Declares the binding for a hot-anchor screen variant. It exposes the layout's views, two nested
 * HotRecAnchorViewWanfengBinding instances for included layouts, and the bindable showFlag and
 * clickListener. The constructor registers each nested binding as contained, so their rebind
 * requests go through this binding. Callers change the two values only through the abstract
 * setters, so the subclass can track what changed.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class WanfengHotAnchorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager bannerViewPager;
    @NonNull
    public final StickyRecyclerView stickyRecyclerView;
    @NonNull
    public final ConstraintLayout videoLayout;
    @NonNull
    public final LinearLayout anchorContainer;
    /**
     * These are nested bindings for included layouts, not views. Their views are reached through
     * them.
     */
    @NonNull
    public final HotRecAnchorViewWanfengBinding hotRecAnchorFirst;
    @NonNull
    public final HotRecAnchorViewWanfengBinding hotRecAnchorSecond;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final StickyLayout stickyLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView actionText;

    /**
     * The subclass uses this to show exactly one of anchorContainer and swipeRefreshLayout.
     */
    @Bindable
    protected boolean mShowFlag;
    /**
     * The subclass attaches this listener to actionText.
     */
    @Bindable
    protected View.OnClickListener mClickListener;


    protected WanfengHotAnchorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              BannerViewPager bannerViewPager, StickyRecyclerView stickyRecyclerView, ConstraintLayout videoLayout, LinearLayout anchorContainer,
                                              HotRecAnchorViewWanfengBinding hotRecAnchorFirst, HotRecAnchorViewWanfengBinding hotRecAnchorSecond,
                                              ConstraintLayout topLayout, StickyLayout stickyLayout, SwipeRefreshLayout swipeRefreshLayout,
                                              TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerViewPager = bannerViewPager;
        this.stickyRecyclerView = stickyRecyclerView;
        this.videoLayout = videoLayout;
        this.anchorContainer = anchorContainer;
        this.hotRecAnchorFirst = hotRecAnchorFirst;
        // Registered right after assignment and before any rebind, so the nested binding reports
        // to this one from the start.
        setContainedBinding(this.hotRecAnchorFirst);
        this.hotRecAnchorSecond = hotRecAnchorSecond;
        setContainedBinding(this.hotRecAnchorSecond);
        this.topLayout = topLayout;
        this.stickyLayout = stickyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.actionText = actionText;
    }

    /**
     * Implementations record the value as dirty. The next pass swaps the two containers'
     * visibility.
     */
    public abstract void setShowFlag(boolean showFlag);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitle(@androidx.annotation.Nullable java.lang.String title);
}
