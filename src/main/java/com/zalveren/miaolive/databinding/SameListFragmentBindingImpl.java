/*
 * Binds the same-list fragment layout, whose FrameLayout root holds seven views found by id. The
 * public constructor has mapBindings fill an eight-slot array, and the private constructor casts
 * slots 1 to 7 into the parent's arguments. It keeps slot 0 as rootLayout2. Nothing is observed
 * and no variables are used, so the dirty flag only tracks whether the first rebind has run.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.hudong.qianmeng.R;
import com.zhpan.bannerview.BannerViewPager;

public class SameListFragmentBindingImpl extends SameListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Each number is the slot in the bindings array; the private constructor must read the
        // same slot for each view, for example slot 6 for the banner pager.
        viewIds.put(R.id.ll_common_nodata, 1);
        viewIds.put(R.id.tv_goupdate, 2);
        viewIds.put(R.id.swipe_layout, 3);
        viewIds.put(R.id.stickyLayout, 4);
        viewIds.put(R.id.layout_banner, 5);
        viewIds.put(R.id.ad_bannerViewPage, 6);
        viewIds.put(R.id.recycler_view, 7);
    }
    /**
     * Named rootLayout2 because the parent class already has a public rootLayout field, which
     * refers to the banner ConstraintLayout.
     */
    @NonNull
    private final FrameLayout rootLayout2;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public SameListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private SameListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: 6, 5, 1, 7, 4, 3, 2.
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (StickyRecyclerView) bindings[7]
            , (StickyLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout2 = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag attaches this binding
        // to it.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists; executeBindings sets it back to 0.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
