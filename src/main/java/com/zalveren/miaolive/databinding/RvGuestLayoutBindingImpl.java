/*
 * Binds the guest layout, whose ConstraintLayout root contains one VoiceTalkView found by the
 * vt_guest id. Construction runs in two steps: mapBindings fills a two-slot array, and the private
 * constructor casts slot 1 to VoiceTalkView for the parent class. It keeps slot 0 as the root. No
 * variables or observed objects exist, so a rebind does nothing beyond clearing dirtyFlags.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.voiceroom.view.VoiceTalkView;

public class RvGuestLayoutBindingImpl extends RvGuestLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Index 1 is where the private constructor reads the VoiceTalkView; index 0 is reserved
        // for the root.
        viewIds.put(R.id.vt_guest, 1);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public RvGuestLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private RvGuestLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VoiceTalkView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings relied on to locate the root, before setRootTag stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, so hasPendingBindings turns false only
        // after executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets.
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
