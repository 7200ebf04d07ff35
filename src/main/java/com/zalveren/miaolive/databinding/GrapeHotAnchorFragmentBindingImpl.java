/*
 * Binds a fragment layout whose root FrameLayout holds four included child bindings and several
 * views found by resource id, and uses a nullable loading flag to switch two views' visibility
 * while handing a click listener to one text view. Setters and child-change callbacks OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits in one step, writes only the views whose bits are set, and then asks each child to run its
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the four child
 * bindings, so parent and children stay in step.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class GrapeHotAnchorFragmentBindingImpl extends GrapeHotAnchorFragmentBinding {

    /**
     * Tells mapBindings that slot 4 holds four included layouts, which are bound into slots 5 to
     * 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 0x1 to 0x8 mark changes in the four child bindings, 0x10 the
     * loading value, 0x20 the click listener and 0x40 a full invalidation; it starts with every
     * bit set.
     */
    private long mDirtyFlags = -1;

    static {
        // 15 is the total slot count and matches the size passed to mapBindings: slots 0 to 3 are
        // tagged views, 4 to 8 are the include container and the includes, and 9 to 14 are views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(4, 
            new String[] {"hot_rec_anchor_view", "hot_anchor_list_top_item", "hot_anchor_list_top_item", "hot_rec_anchor_view"},
            new int[] {5, 6, 7, 8},
            new int[] {R.layout.hot_rec_anchor_view,
                R.layout.hot_anchor_list_top_item, R.layout.hot_anchor_list_top_item,
                R.layout.hot_rec_anchor_view});
        // Views reached by resource id get fixed slots 9 to 14, which the constructor casts back
        // to their view types.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stickyLayout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.ad_bannerViewPage, 11);
        sViewsWithIds.put(R.id.barrier, 12);
        sViewsWithIds.put(R.id.tab_recycler_view, 13);
        sViewsWithIds.put(R.id.anchor_recycler_view, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GrapeHotAnchorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-entry array; the private
        // constructor then hands the slots to the superclass in the order its fields expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GrapeHotAnchorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches case ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.zhpan.bannerview.BannerViewPager) bindings[11]
            , (com.app.ui.view.StickyRecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) bindings[7]
            , (com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[5]
            , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.app.ui.view.StickyLayout) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.containerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all bound values, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x40 rather than ORing it in; both masks that
                // executeBindings tests, 0x50 and 0x60, include 0x40.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so their views are rewritten in the same pass.
        recAnchorLeft.invalidateAll();
        topItemRight.invalidateAll();
        topItemLeft.invalidateAll();
        recAnchorRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; otherwise pending work in any one child
            // is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recAnchorLeft.hasPendingBindings()) {
            return true;
        }
        if (topItemRight.hasPendingBindings()) {
            return true;
        }
        if (topItemLeft.hasPendingBindings()) {
            return true;
        }
        if (recAnchorRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 4 match those passed to notifyPropertyChanged in setLoading and
        // setOnClickListener; any other id leaves the value unused and returns false.
        if (8 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable java.lang.Boolean Loading) {
        // The field is stored before the bit is set, so a pass that sees bit 0x10 reads the new
        // value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Follows the same store, flag, notify and rebind order as setLoading, using bit 0x20 and
        // id 4.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a child binding's local field id to its own dirty bit, from 0x1 to 0x8;
        // an unknown local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecAnchorView0((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
            case 1 :
                return onChangeRecAnchorView1((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
            case 2 :
                return onChangeTopItemBinding2((com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) object, fieldId);
            case 3 :
                return onChangeTopItemBinding3((com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecAnchorView0(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding RecAnchorView0, int fieldId) {
        // Only field id 0 of the child counts as a change; other ids return false and leave the
        // flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecAnchorView1(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding RecAnchorView1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopItemBinding2(com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding TopItemBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopItemBinding3(com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding TopItemBinding3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each included binding, so their LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        recAnchorLeft.setLifecycleOwner(lifecycleOwner);
        topItemRight.setLifecycleOwner(lifecycleOwner);
        topItemLeft.setLifecycleOwner(lifecycleOwner);
        recAnchorRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and starts another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so both visibility writes use the same value.
        java.lang.Boolean loading = mLoading;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        int loadingContainerLayoutView = 0;
        int loadingSwipeRefreshLayoutView = 0;

        // Runs when the loading value changed (0x10) or after invalidateAll (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox turns a null Boolean into false, so null makes the container visible (0)
            // and the swipe refresh gone (8); true gives the reverse.
            boolean androidDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x50L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidDatabindingViewDataBindingSafeUnboxLoading ? View.GONE : View.VISIBLE
                loadingContainerLayoutView = (androidDatabindingViewDataBindingSafeUnboxLoading) ? (8) : (0);
                // read androidDatabindingViewDataBindingSafeUnboxLoading ? View.VISIBLE : View.GONE
                loadingSwipeRefreshLayoutView = (androidDatabindingViewDataBindingSafeUnboxLoading) ? (0) : (8);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The two views always get opposite visibilities, so exactly one of them shows.
            this.containerLayout.setVisibility(loadingContainerLayoutView);
            this.swipeRefreshLayout.setVisibility(loadingSwipeRefreshLayoutView);
        }
        // 0x60 covers a listener change (0x20) or a full invalidation; a null listener is passed
        // through as well.
        if ((dirtyFlags & 0x60L) != 0) {

            this.tvSubtitle.setOnClickListener(onClickListener);
        }
        // Each child binding is asked to execute on every pass, whether or not bits 0x1 to 0x8 are
        // set.
        executeBindingsOn(recAnchorLeft);
        executeBindingsOn(topItemRight);
        executeBindingsOn(topItemLeft);
        executeBindingsOn(recAnchorRight);
    }
}
