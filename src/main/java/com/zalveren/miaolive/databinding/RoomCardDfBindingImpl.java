/*
 * Resolves ten id-tagged views under a LinearLayout root and hands them to RoomCardDfBinding in
 * slot order 1 to 10. Construction maps the views, clears the root tag, stores this binding on the
 * root and calls invalidateAll. That marks one dirty bit and requests a rebind. executeBindings
 * takes and clears that bit under the lock that hasPendingBindings checks. No variables or
 * observed fields are bound, so setVariable and onFieldChange always return false.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;

public class RoomCardDfBindingImpl extends RoomCardDfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the cast position in the private constructor. For example,
        // slot 6 is cast to PhotoView for the cover, so moving rv_managers there would fail the
        // cast.
        sViewsWithIds.put(R.id.tv_room_id, 1);
        sViewsWithIds.put(R.id.tv_pictures, 2);
        sViewsWithIds.put(R.id.rv_picturs, 3);
        sViewsWithIds.put(R.id.tv_room_follow, 4);
        sViewsWithIds.put(R.id.tv_room_name, 5);
        sViewsWithIds.put(R.id.iv_room_cover, 6);
        sViewsWithIds.put(R.id.rv_managers, 7);
        sViewsWithIds.put(R.id.tv_fans, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_coin, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public RoomCardDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: index 0 for the root and 1 to 10 for the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RoomCardDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (PhotoView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root layout carried so the next line can record this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind works on a complete
        // binding.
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
            // Read and reset together inside the lock, so an invalidateAll racing with this call
            // is either consumed now or kept for the next pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set; invalidateAll in the constructor narrows the word to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
