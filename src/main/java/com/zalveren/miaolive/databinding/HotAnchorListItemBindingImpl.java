/*
 * Binding for the hot-anchor list item layout. It maps thirteen view slots from the root, passes
 * them to the base class in that class's parameter order, and keeps a dirty mask. invalidateAll
 * sets the mask, hasPendingBindings reads it and executeBindings clears it. setVariable routes
 * only the anchor id, and the anchor ends up in mAnchor. No code path here writes to a view.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class HotAnchorListItemBindingImpl extends HotAnchorListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Ids fill slots 1 to 12, and slot 0 is the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd_anchor_cover, 1);
        sViewsWithIds.put(R.id.tv_family, 2);
        sViewsWithIds.put(R.id.iv_overseas, 3);
        sViewsWithIds.put(R.id.iv_anchor_label, 4);
        sViewsWithIds.put(R.id.iv_red_packet_icon, 5);
        sViewsWithIds.put(R.id.iv_game_icon, 6);
        sViewsWithIds.put(R.id.ll_area, 7);
        sViewsWithIds.put(R.id.tv_area, 8);
        sViewsWithIds.put(R.id.tv_view_num, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.iv_lock, 11);
        sViewsWithIds.put(R.id.anchor_level_view, 12);
    }

    private long mDirtyFlags = -1L;

    public HotAnchorListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus the twelve views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HotAnchorListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which agrees with onFieldChange never handling a change.
        // Arguments follow the base constructor's order, not slot order: for example, the cover is
        // slot 1 but the eighth view argument.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.tg.base.view.PhotoView) bindings[4]
                , (com.tg.base.view.PhotoView) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (com.tg.base.view.CircleImageView) bindings[3]
                , (com.tg.base.view.PhotoView) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (com.tg.base.view.PhotoView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
        );
        // Only the root card has its marker tag cleared, and the id-mapped children are left as
        // they are.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit set here, and any non-zero mask makes hasPendingBindings return
            // true.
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
        // Any other id returns false and leaves mAnchor unchanged, so the caller can tell that the
        // variable did not belong here.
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
            // Clearing the mask is the whole pass, and after it hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
