/*
 * Binds a layout whose root ConstraintLayout holds an included head layout and an SVGA image view,
 * and declares no variables of its own. The public constructor maps the view tree into three slots
 * and hands them to the private one, which passes them to the superclass and schedules a first
 * bind. mDirtyFlags records either a pending full refresh or a change in the head binding.
 * Refreshes, lifecycle owner and pending-bind checks are all passed on to that head binding.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class SvgaAnimFragmentBindingImpl extends SvgaAnimFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are three slots: 0 is the root, 1 is the head layout included inside it, and 2 is
        // the SVGA view found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_svga_head_layout"},
            new int[] {1},
            new int[] {R.layout.include_svga_head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_svga, 2);
    }

    public SvgaAnimFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SvgaAnimFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the head binding, which matches case 0
        // in onFieldChange. The casts pick slots 1, 2 and 0 in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 1
            , (com.zalveren.miaolive.databinding.IncludeSvgaHeadLayoutBinding) bindings[1]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. The head binding is invalidated as well, so both
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        headLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the head binding counts even when this binding's own flags are clear.
        if (headLayout.hasPendingBindings()) {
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
        headLayout.setLifecycleOwner(lifecycleOwner);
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
            // Only field id 0 sets bit 0x1 and returns true to ask for a rebind; any other id
            // returns false.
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
            // No expressions belong to this layout, so clearing the flags and rebinding the head
            // is the whole pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(headLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
