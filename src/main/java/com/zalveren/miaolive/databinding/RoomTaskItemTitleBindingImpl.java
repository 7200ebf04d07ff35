/*
 * Binds the task title item layout, which has a ConstraintLayout root and one TextView found by
 * the tv_title id. The public constructor has mapBindings walk the inflated views into a two-slot
 * array, with slot 0 for the root and slot 1 for the title. The private constructor passes the
 * title to the parent class and flags the binding for a first rebind. No variables or observed
 * fields are bound here, so executeBindings only resets dirtyFlags, and hasPendingBindings reads
 * that same field.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class RoomTaskItemTitleBindingImpl extends RoomTaskItemTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tv_title, 1);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public RoomTaskItemTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the untagged root at index 0 plus the one id-mapped view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private RoomTaskItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; it replaces the -1 start value, which also reads
                // as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }
}
