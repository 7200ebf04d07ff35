/*
 * Binds the VIP shop panel across an array of root views. The static table sends nine view ids to
 * slots 1–9, the private constructor casts each slot to the type the parent expects, and slot 0 is
 * kept as the root LinearLayout. The binding declares no variables and observes no fields, so its
 * state is just mDirtyFlags, set by invalidateAll at construction and cleared by executeBindings.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class InlandMeShopVipBindingImpl extends InlandMeShopVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here must match the cast order in the constructor. For example, slot 5 is
        // cast to ImageView and becomes ivVipNextLevel, so moving that id to another slot would
        // put a different view in the image field or throw ClassCastException.
        sViewsWithIds.put(R.id.layout_vip_grade, 1);
        sViewsWithIds.put(R.id.tv_vip_content, 2);
        sViewsWithIds.put(R.id.tv_vip_amount, 3);
        sViewsWithIds.put(R.id.tv_vip_time, 4);
        sViewsWithIds.put(R.id.iv_vip_next_level, 5);
        sViewsWithIds.put(R.id.layout_shortidx_grade, 6);
        sViewsWithIds.put(R.id.tv_shortidx_content, 7);
        sViewsWithIds.put(R.id.tv_shortidx_amount, 8);
        sViewsWithIds.put(R.id.tv_shortidx_time, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public InlandMeShopVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Ten slots: the root at index 0 plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InlandMeShopVipBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags every root in the array with this binding, not only root[0].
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
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
