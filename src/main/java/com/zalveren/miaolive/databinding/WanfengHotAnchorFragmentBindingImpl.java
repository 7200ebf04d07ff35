/*
 * Maps the screen's eleven slots to the parent's fields. This includes two
 * hot_rec_anchor_view_wanfeng layouts in slots 5 and 6. It keeps a dirty bitmask: 0x1 and 0x2 for
 * nested binding changes, 0x8 for showFlag, 0x10 for clickListener, and 0x20 for a full pass.
 * executeBindings gives anchorContainer and swipeRefreshLayout opposite visibilities from
 * showFlag, attaches clickListener to actionText, and then runs both nested bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to the nested bindings
 * as well.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hudong.qianmeng.R;

public class WanfengHotAnchorFragmentBindingImpl extends WanfengHotAnchorFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for slots 0 to 10. Both includes sit inside the view in slot 4
        // (topLayout) and fill slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4
            , new String[] {"hot_rec_anchor_view_wanfeng", "hot_rec_anchor_view_wanfeng"}
            , new int[] {5, 6}
            , new int[] {R.layout.hot_rec_anchor_view_wanfeng, R.layout.hot_rec_anchor_view_wanfeng});
        // Slots 7 to 10 have no bound values and are found by view id alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stickyLayout, 7);
        sViewsWithIds.put(R.id.cl_video, 8);
        sViewsWithIds.put(R.id.ad_bannerViewPage, 9);
        sViewsWithIds.put(R.id.anchor_recycler_view, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public WanfengHotAnchorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WanfengHotAnchorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because the nested bindings are observed as local fields 0
        // and 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zhpan.bannerview.BannerViewPager) bindings[9]
            , (com.app.ui.view.StickyRecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalveren.miaolive.databinding.HotRecAnchorViewWanfengBinding) bindings[5]
            , (com.zalveren.miaolive.databinding.HotRecAnchorViewWanfengBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.app.ui.view.StickyLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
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
                // 0x20 overwrites every earlier bit. The nested bindings are then invalidated too,
                // so everything is rebound on the next pass.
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
        // Pending work in either nested binding also counts as pending here.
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
        // Id 18 is accepted and reported as set, but setTitle has an empty body.
        if (18 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            // Unboxing the value to boolean throws if it is null.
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
            // 0x8 is covered by the 0x28 visibility mask in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x10 is covered by the 0x30 mask that sets the actionText listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both nested bindings receive the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        hotRecAnchorFirst.setLifecycleOwner(lifecycleOwner);
        hotRecAnchorSecond.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first nested binding and 1 the second. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHotRecAnchorFirst((com.zalveren.miaolive.databinding.HotRecAnchorViewWanfengBinding) object, fieldId);
            case 1 :
                return onChangeHotRecAnchorSecond((com.zalveren.miaolive.databinding.HotRecAnchorViewWanfengBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHotRecAnchorFirst(com.zalveren.miaolive.databinding.HotRecAnchorViewWanfengBinding HotRecAnchorFirst, int fieldId) {
        // Only field id 0 marks a change. The true result asks for a rebind, in which
        // executeBindingsOn runs the nested bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotRecAnchorSecond(com.zalveren.miaolive.databinding.HotRecAnchorViewWanfengBinding HotRecAnchorSecond, int fieldId) {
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
        // Read once after the flags are taken, so one pass applies a consistent pair of values.
        boolean showFlag = mShowFlag;
        android.view.View.OnClickListener clickListener = mClickListener;
        int showFlagViewGONEViewVISIBLE = 0;
        int showFlagViewVISIBLEViewGONE = 0;

        // 0x28 is the showFlag bit (0x8) or the full-pass bit (0x20). For example, showFlag false
        // gives anchorContainer VISIBLE and swipeRefreshLayout GONE, and true swaps them.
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
        // 0x30 is the clickListener bit (0x10) or the full-pass bit. A null listener removes
        // actionText's click handler.
        if ((dirtyFlags & 0x30L) != 0) {
            this.actionText.setOnClickListener(clickListener);
        }
        // Both nested bindings are run after this binding's own views on every pass, whatever the
        // flags hold.
        executeBindingsOn(hotRecAnchorFirst);
        executeBindingsOn(hotRecAnchorSecond);
    }
}
