/*
 * Declares the binding for a hot-anchor screen. It exposes the layout's views, two nested
 * HotRecAnchorViewBinding instances for included layouts, and two bindable values that a subclass
 * applies. The constructor registers each nested binding as contained, so rebind requests from a
 * nested binding go through this binding. Callers change showFlag and clickListener only through
 * the abstract setters, so the subclass can track which values changed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class WaistHotAnchorFragmentBinding extends ViewDataBinding {

    @NonNull
    public final BannerViewPager bannerViewPager;
    @NonNull
    public final StickyRecyclerView stickyRecyclerView;
    @NonNull
    public final ConstraintLayout videoLayout;
    @NonNull
    public final LinearLayout anchorContainer;
    /**
     * These are nested bindings for included layouts, not views. Their own views are reached
     * through them.
     */
    @NonNull
    public final HotRecAnchorViewBinding hotRecAnchorFirst;
    @NonNull
    public final HotRecAnchorViewBinding hotRecAnchorSecond;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final StickyLayout stickyLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView anchorRecyclerView;
    @NonNull
    public final TextView actionText;

    /**
     * The subclass uses this to switch between anchorContainer and swipeRefreshLayout. When one is
     * visible, the other is gone.
     */
    @Bindable
    protected boolean mShowFlag;
    /**
     * The subclass attaches this listener to actionText.
     */
    @Bindable
    protected View.OnClickListener mClickListener;


    protected WaistHotAnchorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            BannerViewPager bannerViewPager, StickyRecyclerView stickyRecyclerView, ConstraintLayout videoLayout, LinearLayout anchorContainer,
                                            HotRecAnchorViewBinding hotRecAnchorFirst, HotRecAnchorViewBinding hotRecAnchorSecond,
                                            ConstraintLayout topLayout, StickyLayout stickyLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView anchorRecyclerView,
                                            TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerViewPager = bannerViewPager;
        this.stickyRecyclerView = stickyRecyclerView;
        this.videoLayout = videoLayout;
        this.anchorContainer = anchorContainer;
        this.hotRecAnchorFirst = hotRecAnchorFirst;
        // Registered right after assignment, before any rebind can run, so that the nested binding
        // already reports to this one.
        setContainedBinding(this.hotRecAnchorFirst);
        this.hotRecAnchorSecond = hotRecAnchorSecond;
        setContainedBinding(this.hotRecAnchorSecond);
        this.topLayout = topLayout;
        this.stickyLayout = stickyLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.anchorRecyclerView = anchorRecyclerView;
        this.actionText = actionText;
    }

    /**
     * Implementations store the value and mark it dirty, so the next pass updates the two
     * containers' visibility.
     */
    public abstract void setShowFlag(boolean showFlag);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setTitle(@androidx.annotation.Nullable java.lang.String title);
}
