/*
 * Binds a layout whose root ConstraintLayout contains an included head layout and a second
 * ConstraintLayout found by id, and declares no variables. The public constructor maps three slots
 * and passes them to the private one. That constructor fills the superclass fields, keeps the root
 * privately and schedules the first bind. The dirty bits in mDirtyFlags track a full refresh or a
 * head-binding change. Invalidation, lifecycle owner and pending-bind checks all reach the head
 * binding too.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class SvgaAnimFragmentVideoChatBindingImpl extends SvgaAnimFragmentVideoChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        // Slot 0 is the root, slot 1 the included head layout, and slot 2 the view with id
        // rl_svga.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_svga_head_layout"},
            new int[] {1},
            new int[] {R.layout.include_svga_head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_svga, 2);
    }

    public SvgaAnimFragmentVideoChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SvgaAnimFragmentVideoChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The public rootLayout field gets slot 2, the rl_svga view, not the root. The actual root
        // in slot 0 is kept as mboundView0.
        super(bindingComponent, root, 1
            , (com.zalveren.miaolive.databinding.IncludeSvgaHeadLayoutBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and the head binding is invalidated along with
                // it.
                mDirtyFlags = 0x2L;
        }
        headBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A head binding that still has work makes this binding report pending work as well.
        if (headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner keeps the included binding's lifecycle in step with this one.
        headBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeadChanged((com.zalveren.miaolive.databinding.IncludeSvgaHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeadChanged(com.zalveren.miaolive.databinding.IncludeSvgaHeadLayoutBinding HeadBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 of the head binding sets bit 0x1; any other id leaves the flags unchanged
            // and returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout is bound by expression, so the pass only clears the flags and
            // rebinds the head.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headBinding);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
