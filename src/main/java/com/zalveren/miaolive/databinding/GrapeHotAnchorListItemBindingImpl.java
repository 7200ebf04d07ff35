/*
 * Holds the views of a list item, found only by resource id, and accepts an anchor object, but
 * writes nothing to its views. setAnchor only stores the value, and executeBindings only clears
 * the dirty flags, so the views keep whatever callers set on them directly through the base class
 * fields. The flags only drive hasPendingBindings, which returns true from construction until the
 * first execution.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;

public class GrapeHotAnchorListItemBindingImpl extends GrapeHotAnchorListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings is already true before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Twelve id-mapped views fill slots 1 to 12; slot 0 is the root, which gives the 13 passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.sd_anchor_cover, 2);
        sViewsWithIds.put(R.id.tv_family, 3);
        sViewsWithIds.put(R.id.iv_isnew, 4);
        sViewsWithIds.put(R.id.iv_anchor_label, 5);
        sViewsWithIds.put(R.id.iv_red_packet_icon, 6);
        sViewsWithIds.put(R.id.iv_game_icon, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.tv_distance, 9);
        sViewsWithIds.put(R.id.tv_view_num, 10);
        sViewsWithIds.put(R.id.alv_anchor_level, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GrapeHotAnchorListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GrapeHotAnchorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.tg.base.view.AnchorLevelView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.tg.base.view.PhotoView) bindings[5]
            , (com.tg.base.view.PhotoView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.tg.base.view.PhotoView) bindings[6]
            , (com.tg.base.view.PhotoView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        // The root is taken from slot 0 and its tag is cleared; it is not passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this class sets, and no code tests individual bits.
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
        // Id 9 is the only variable accepted; the cast throws ClassCastException if the value is
        // not an Anchor.
        if (9 == variableId) {
            setAnchor((com.tg.base.model.Anchor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnchor(@Nullable com.tg.base.model.Anchor Anchor) {
        // Stores the anchor without setting a dirty bit or requesting a rebind.
        this.mAnchor = Anchor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: no view is written, and hasPendingBindings
            // returns false after the first run.
            mDirtyFlags = 0;
        }
    }
}
