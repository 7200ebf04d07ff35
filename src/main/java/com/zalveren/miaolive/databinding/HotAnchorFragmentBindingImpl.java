/*
 * Binds the hot-anchor fragment layout by mapping a 12-slot view array from the inflated root and
 * handing those views and three included child bindings to the base class. A dirty-bit mask
 * records what changed. The refreshing and click-handler setters store the value, set a bit and
 * request a rebind. A change reported by an included binding sets that include's own bit through
 * onFieldChange. invalidateAll, hasPendingBindings and setLifecycleOwner pass through to all three
 * includes, so the fragment and its includes stay in step. executeBindings reads and clears the
 * mask under the object's lock, updates only the views whose bits are set, and then runs the
 * includes.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class HotAnchorFragmentBindingImpl extends HotAnchorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 12 must match the count given to mapBindings below, because indices 0 to 11 are
        // the slots read from the bindings array in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 4 is the top container, and the one layout included in it gets its binding stored
        // at index 8, which becomes includeTop.
        sIncludes.setIncludes(4,
                new String[]{"include_hot_anchor_top"},
                new int[]{8},
                new int[]{R.layout.include_hot_anchor_top});
        // Slot 5 includes the same layout twice, at indices 6 and 7, and these become
        // recAnchorFirst and recAnchorSecond.
        sIncludes.setIncludes(5,
                new String[]{"hot_rec_anchor_view", "hot_rec_anchor_view"},
                new int[]{6, 7},
                new int[]{R.layout.hot_rec_anchor_view, R.layout.hot_rec_anchor_view});
        // Views that are found only by id get the fixed indices 9 to 11, so the slots left for the
        // views the layout marks for binding are 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stickyLayout, 9);
        sViewsWithIds.put(R.id.ad_bannerViewPage, 10);
        sViewsWithIds.put(R.id.anchor_recycler_view, 11);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the first pass. Bits 0x1,
     * 0x2 and 0x4 belong to the three includes, 0x10 to refreshing, 0x20 to the click handler, and
     * 0x40 to a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public HotAnchorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private HotAnchorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one for each included binding, and it
        // matches the ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
                , (com.zhpan.bannerview.BannerViewPager) bindings[10]
                , (com.app.ui.view.StickyRecyclerView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.zalveren.miaolive.databinding.IncludeHotAnchorTopBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[6]
                , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.app.ui.view.StickyLayout) bindings[9]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The marker tags are cleared once these views are captured from the array.
        this.topLayout.setTag(null);
        this.linearLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies visibility and the click
        // listener from whatever values are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced, not combined, because 0x40 on its own satisfies both the 0x50
            // and the 0x60 checks in executeBindings.
            mDirtyFlags = 0x40L;
        }
        // Each include is invalidated too, so its own first pass rebinds all of its views.
        recAnchorFirst.invalidateAll();
        recAnchorSecond.invalidateAll();
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The local mask is checked first, and the includes are asked only when it is clear,
            // in the same order that invalidateAll uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recAnchorFirst.hasPendingBindings()) {
            return true;
        }
        if (recAnchorSecond.hasPendingBindings()) {
            return true;
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recAnchorFirst.setLifecycleOwner(lifecycleOwner);
        recAnchorSecond.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the observed include: 0 and 1 are the two rec-anchor copies
        // and 2 is the top include. Any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstRecAnchor((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
            case 1:
                return onChangeSecondRecAnchor((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
            case 2:
                return onChangeTopBinding((com.zalveren.miaolive.databinding.IncludeHotAnchorTopBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstRecAnchor(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding ViewRecAnchorFirst, int fieldId) {
        // Only field id 0 marks this binding dirty, and any other property change in the include
        // is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondRecAnchor(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding ViewRecAnchorSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopBinding(com.zalveren.miaolive.databinding.IncludeHotAnchorTopBinding TopBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The ids are the generated BR constants: 18 is title, 8 is refreshing, 4 is clickHandler. If
     * an id is not recognised, false is returned so the caller can try elsewhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setTitle((String) variable);
        } else if (8 == variableId) {
            setRefreshing((boolean) variable);
        } else if (4 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
    }

    @Override
    public void setRefreshing(boolean Refreshing) {
        this.mRefreshing = Refreshing;
        synchronized (this) {
            // Bit 0x10 makes the visibility block in executeBindings run on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x20 makes the listener block run on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a setter that runs while the views
        // update sets a fresh bit for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Refreshing = mRefreshing;
        android.view.View.OnClickListener ClickHandler = mClickHandler;
        int androidxDatabindingViewDataBindingSafeUnboxRefreshingInt0 = 0;
        int RefreshingInt1 = 0;

        // This block runs when refreshing changed (0x10) or after invalidateAll (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
                // For example, Refreshing true gives linearLayout GONE and swipeRefresh VISIBLE,
                // and false gives the reverse, so exactly one of the two is shown.
                if (Refreshing) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }

                // read Refreshing ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxRefreshingInt0 = ((Refreshing) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Refreshing ? View.VISIBLE : View.GONE
                RefreshingInt1 = ((Refreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.linearLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRefreshingInt0);
            this.swipeRefresh.setVisibility(RefreshingInt1);
        }
        // This block runs for a new click handler (0x20) or a full invalidation (0x40); a null
        // handler removes the title's listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.titleText.setOnClickListener(ClickHandler);
        }
        // The included bindings run on every pass, after this binding's own views, and each one
        // applies only its own pending changes.
        executeBindingsOn(recAnchorFirst);
        executeBindingsOn(recAnchorSecond);
        executeBindingsOn(includeTop);
    }
}
