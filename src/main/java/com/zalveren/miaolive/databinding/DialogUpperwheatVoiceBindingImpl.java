/*
 * Binds the voice dialog layout. The static table maps four child ids to slots 1 to 4, and
 * ViewDataBinding.mapBindings fills a five-slot array with the ConstraintLayout root in slot 0.
 * The private constructor passes the slots to the base fields in the base constructor's order. No
 * variables are bound, so the remaining methods only keep the pending-bind flag.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class DialogUpperwheatVoiceBindingImpl extends DialogUpperwheatVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content ConstraintLayout takes slot 1. The title takes slot 2, and the base class
        // also exposes it as contentText.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.wheat_title, 2);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.rvList, 3);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.bt_cancel, 4);
    }

    public DialogUpperwheatVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUpperwheatVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 comes first because the base constructor takes the cancel button first.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        // -1 marks every bit dirty until invalidateAll sets the flag to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing to 0 is the whole bind, since the layout has no expressions;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
