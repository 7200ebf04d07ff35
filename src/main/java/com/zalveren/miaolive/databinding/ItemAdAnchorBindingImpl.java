/*
 * Binds the ad-anchor item: four id-mapped views fill slots 1–4, the root LinearLayout fills slot
 * 0, and one variable, position, can be set by id or directly. mDirtyFlags uses bit 0x1 for a
 * position change and 0x2 for full invalidation. setPosition and invalidateAll set bits and
 * request a rebind, and executeBindings clears them.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.multiplayervideo.view.OnlineAnchorLayout;
import com.zhpan.bannerview.BannerViewPager;

public class ItemAdAnchorBindingImpl extends ItemAdAnchorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view_pager, 1);
        sViewsWithIds.put(R.id.anchor_layout, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.num_text_view, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemAdAnchorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAdAnchorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BannerViewPager) bindings[1]
            , (OnlineAnchorLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Variable id 14 is routed to setPosition, where a non-Integer value throws
        // ClassCastException; any other id returns false without storing anything.
        if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores the value first, then marks bit 0x1, notifies listeners of property 14 and
        // schedules a rebind; for example, after construction the flags are 0x2 and become 0x3.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
