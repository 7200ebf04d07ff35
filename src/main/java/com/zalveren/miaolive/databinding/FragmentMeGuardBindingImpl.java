/*
 * Shows or hides contentLayout based on one boolean. setGuard stores the value, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2 the same way. executeBindings takes and clears
 * the bits. If either bit is set, it makes contentLayout GONE when guard is true and VISIBLE when
 * guard is false. emptyView and recyclerView are only mapped and are never changed here.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;

public class FragmentMeGuardBindingImpl extends FragmentMeGuardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 come from ids. Slot 1, contentLayout, is found by its binding tag because
        // it carries the visibility expression, and slot 0 is the root, making 4 slots in all.
        sViewsWithIds.put(R.id.iv_empty, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMeGuardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMeGuardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Id 8 is the guard variable. The value is unboxed, so passing null for id 8 throws
        // NullPointerException; other ids return false.
        if (8 == variableId) {
            setGuard((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setGuard(boolean Guard) {
        // The value is stored before bit 0x1 is set, so the pass that the rebind request schedules
        // reads the new value.
        this.mGuard = Guard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so the pass uses whatever value is current at this point,
        // including one set after the flags were taken.
        boolean guard = mGuard;
        int androidxDatabindingViewDataBindingSafeUnboxGuardViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers both the guard bit and the full-rebind bit, so either one triggers the
        // update. For example, flags 0x2 with guard false yield VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if(guard) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                androidxDatabindingViewDataBindingSafeUnboxGuardViewGONEViewVISIBLE = ((guard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Written only when a bit in 0x3 was set, so a pass with no relevant change leaves the
            // visibility untouched.
            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxGuardViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guard
        flag 1 (0x2L): null
        flag 2 (0x4L): guard ? View.GONE : View.VISIBLE
        flag 3 (0x8L): guard ? View.GONE : View.VISIBLE
    flag mapping end*/
}
