/*
 * Maps the screen's twelve slots to the parent's fields. This includes two hot_rec_anchor_view
 * layouts in slots 5 and 6. It keeps a dirty bitmask: 0x1 and 0x2 for changes in the nested
 * bindings, 0x8 for showFlag, 0x10 for clickListener, and 0x20 for a full pass. executeBindings
 * turns showFlag into opposite visibilities for anchorContainer and swipeRefreshLayout, attaches
 * clickListener to actionText, and then runs both nested bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach into both nested bindings, so the three stay
 * in step.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hudong.qianmeng.R;

public class WaistHotAnchorFragmentBindingImpl extends WaistHotAnchorFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for all twelve slots. setIncludes(4, ...) places both included
        // layouts inside the view in slot 4 (topLayout), filling slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4
            , new String[] {"hot_rec_anchor_view", "hot_rec_anchor_view"}
            , new int[] {5, 6}
            , new int[] {R.layout.hot_rec_anchor_view, R.layout.hot_rec_anchor_view});
        // Slots 7 to 11 have no bound values and are found by view id alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stickyLayout, 7);
        sViewsWithIds.put(R.id.cl_video, 8);
        sViewsWithIds.put(R.id.tab_recycler_view, 9);
        sViewsWithIds.put(R.id.ad_bannerViewPage, 10);
        sViewsWithIds.put(R.id.anchor_recycler_view, 11);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public WaistHotAnchorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WaistHotAnchorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because the two nested bindings are observed as local fields
        // 0 and 1. onFieldChange switches on these numbers.
        super(bindingComponent, root, 2
            , (com.zhpan.bannerview.BannerViewPager) bindings[10]
            , (com.app.ui.view.StickyRecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[5]
            , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.app.ui.view.StickyLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags of the views that were located by tag, including the root FrameLayout.
        this.anchorContainer.setTag(null);
        this.topLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces every earlier bit. The nested bindings are then
                // invalidated as well, so the first pass rebinds everything.
                mDirtyFlags = 0x20L;
        }
        hotRecAnchorFirst.invalidateAll();
        hotRecAnchorSecond.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, even when this binding's
        // own flags are zero.
        if (hotRecAnchorFirst.hasPendingBindings()) {
            return true;
        }
        if (hotRecAnchorSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is accepted but setTitle does nothing, so a title never reaches any view.
        if (18 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            // Casting to boolean unboxes the value, so a null value throws.
            setShowFlag((boolean) variable);
        }
        else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
    }
    @Override
    public void setShowFlag(boolean ShowFlag) {
        this.mShowFlag = ShowFlag;
        synchronized(this) {
            // 0x8 falls inside the 0x28 mask that executeBindings checks for visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x10 falls inside the 0x30 mask that executeBindings checks for actionText.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both nested bindings so they follow the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        hotRecAnchorFirst.setLifecycleOwner(lifecycleOwner);
        hotRecAnchorSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first nested binding and 1 the second. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeHotRecAnchorFirst((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
            case 1 :
                return onChangeHotRecAnchorSecond((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotRecAnchorFirst(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding HotRecAnchorFirst, int fieldId) {
        // Only field id 0 marks a change. Returning true asks for a rebind, which runs the nested
        // bindings through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotRecAnchorSecond(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding HotRecAnchorSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The values are read once, after the flags are taken, so one pass uses a consistent pair.
        boolean showFlag = mShowFlag;
        android.view.View.OnClickListener clickListener = mClickListener;
        int showFlagViewGONEViewVISIBLE = 0;
        int showFlagViewVISIBLEViewGONE = 0;

        // 0x28 combines the showFlag bit (0x8) and the full-pass bit (0x20). For example, showFlag
        // true gives swipeRefreshLayout VISIBLE and anchorContainer GONE, and false swaps them.
        if ((dirtyFlags & 0x28L) != 0) {
                // read showFlag ? View.VISIBLE : View.GONE
                showFlagViewVISIBLEViewGONE = ((showFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showFlag ? View.GONE : View.VISIBLE
                showFlagViewGONEViewVISIBLE = ((showFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.anchorContainer.setVisibility(showFlagViewGONEViewVISIBLE);
            this.swipeRefreshLayout.setVisibility(showFlagViewVISIBLEViewGONE);
        }
        // 0x30 combines the clickListener bit (0x10) and the full-pass bit. A null listener
        // removes the click handler from actionText.
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionText.setOnClickListener(clickListener);
        }
        // The nested bindings run after this binding's own views on every pass, whatever the flags
        // hold.
        executeBindingsOn(hotRecAnchorFirst);
        executeBindingsOn(hotRecAnchorSecond);
    }
}
