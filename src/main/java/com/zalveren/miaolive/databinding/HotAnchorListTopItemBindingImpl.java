/*
 * Binding for the top item of the hot-anchor list. It maps nine view slots from the inflated root,
 * passes them to the base class and keeps a dirty mask. invalidateAll sets the mask,
 * hasPendingBindings reads it and executeBindings clears it. Only the anchor id is accepted by
 * setVariable, which stores the value in mAnchor through setAnchor. executeBindings changes no
 * view.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class HotAnchorListTopItemBindingImpl extends HotAnchorListTopItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 8, and slot 0 is the root ConstraintLayout, which is passed third
        // and exposed as rootLayout.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.sd_anchor_cover, 2);
        sViewsWithIds.put(R.id.tv_family, 3);
        sViewsWithIds.put(R.id.tv_area, 4);
        sViewsWithIds.put(R.id.tv_distance, 5);
        sViewsWithIds.put(R.id.tv_view_num, 6);
        sViewsWithIds.put(R.id.alv_anchor_level, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
    }

    private long mDirtyFlags = -1L;

    public HotAnchorListTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus the eight views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HotAnchorListTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: the level view (slot 7) comes first, then
        // the card (slot 1), then the root (slot 0).
        super(bindingComponent, root, 0
                , (com.tg.base.view.AnchorLevelView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.tg.base.view.PhotoView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set, so hasPendingBindings stays true until the next
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves mAnchor unchanged.
        if (9 == variableId) {
            setAnchor((com.tg.base.model.Anchor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAnchor(@Nullable com.tg.base.model.Anchor Anchor) {
        this.mAnchor = Anchor;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the mask to zero, which ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
