/*
 * Binds the upperwheat dialog layout, whose root is a LinearLayout. The static table places four
 * child views in slots 1 to 4, ViewDataBinding.mapBindings fills a five-slot array from the root,
 * and the private constructor passes those slots to the base fields. No variables are bound, so
 * the other methods only set and clear the pending-bind flag.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class DialogUpperwheatBindingImpl extends DialogUpperwheatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.bt_reTime, 4);
    }

    public DialogUpperwheatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is slot 0 for the root plus the four id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUpperwheatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order puts slot 4, the bt_reTime view, first, followed by slots 1, 2
        // and 3.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        // The root is cast to LinearLayout, so the layout's root must be of that type or this cast
        // fails.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 flags a full rebind; requestRebind below schedules executeBindings, which
                // resets the flag to 0.
                mDirtyFlags = 1;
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
        return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
