/*
 * Locates the ten named views of a layout that has more than one top-level root and passes them to
 * GiftTabViewpagerBinding. The constructor receives an array of roots, and mapBindings searches
 * all of them using the id table. The first root becomes the binding's root view. No variables are
 * bound, so the remaining methods keep a single pending-rebind flag.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.gift.PackageViewpager;

public class GiftTabViewpagerBindingImpl extends GiftTabViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ten ids take slots 1 to 10; slot 0 is left for the LinearLayout stored in
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_multi_select, 1);
        sViewsWithIds.put(R.id.tv_label, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.radio_group_main, 4);
        sViewsWithIds.put(R.id.tv_package, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.view_package_line, 8);
        sViewsWithIds.put(R.id.iv_prop_remind, 9);
        sViewsWithIds.put(R.id.root_view_pager2, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public GiftTabViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 11 is the slot count across all roots: slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GiftTabViewpagerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Only root[0] is handed to the superclass as the root view, so the order of the roots
        // matters.
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TabLayout) bindings[3]
            , (RadioGroup) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (ViewPager) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[9]
            , (PackageViewpager) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The array form of setRootTag attaches this binding to every root, so the binding can be
        // found from any of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        // Always false, because this layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending flag under the lock; no view is updated here.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
