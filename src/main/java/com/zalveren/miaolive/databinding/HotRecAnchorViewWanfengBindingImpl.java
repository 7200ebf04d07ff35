/*
 * Binding for the variant rec-anchor layout. It maps four slots from the root and passes them to
 * the base class, using the root for both anchor fields. It keeps a dirty mask that invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears. No view is written.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class HotRecAnchorViewWanfengBindingImpl extends HotRecAnchorViewWanfengBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3, and slot 0 is the root view.
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.sd_head, 2);
        sViewsWithIds.put(R.id.hbcl, 3);
    }

    private long mDirtyFlags = -1L;

    public HotRecAnchorViewWanfengBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HotRecAnchorViewWanfengBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed for both anchorView and videoView, so they are the same
        // view. The barrage layout is slot 3 and the head image is slot 2.
        super(bindingComponent, root, 0
                , (com.zalveren.miaolive.ui.view.homeBarrage.HomeBarrageControlLayout) bindings[3]
                , (com.tg.base.view.PhotoView) bindings[2]
                , (com.zalveren.miaolive.ui.view.HomeAnchorView) bindings[0]
                , (com.zalveren.miaolive.ui.view.HomeAnchorView) bindings[0]
        );
        // Clearing the tag through anchorView also covers videoView, since they share one view.
        this.anchorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, and it stays set until executeBindings resets the mask.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
