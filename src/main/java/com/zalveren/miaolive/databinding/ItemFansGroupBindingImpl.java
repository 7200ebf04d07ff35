/*
 * Connects an inflated fans-group tree to its binding. The public constructor has mapBindings walk
 * the tree once into a seven-slot array, with the root at slot 0 and the six ids of sViewsWithIds
 * at slots 1 to 6. The private constructor casts those slots into the base fields, tags the root
 * and calls invalidateAll, which sets one dirty bit and requests a rebind. executeBindings then
 * clears the bit without touching any view, because no variables are bound.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.FansGroupFlagView;

public class ItemFansGroupBindingImpl extends ItemFansGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here fix the cast order below; for example, R.id.level_view maps to 3,
        // so bindings[3] must be a GradeLevelView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.level_view, 3);
        sViewsWithIds.put(R.id.index_view, 4);
        sViewsWithIds.put(R.id.flag_view, 5);
        sViewsWithIds.put(R.id.invalid_view, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemFansGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus six id-mapped views, which is the highest index in sViewsWithIds
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFansGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PhotoView) bindings[1]
            , (TextView) bindings[2]
            , (GradeLevelView) bindings[3]
            , (FrameLayout) bindings[4]
            , (FansGroupFlagView) bindings[5]
            , (FrameLayout) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Only this binding's own flag is checked; there are no included child bindings whose
        // pending state would also need to be consulted.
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
