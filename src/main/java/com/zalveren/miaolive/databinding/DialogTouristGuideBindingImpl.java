/*
 * Binds the tourist guide dialog and wires one shared click listener to two image views.
 * setClickListener stores the listener and raises dirty bit 1, and invalidateAll raises bit 2.
 * executeBindings reads and clears the flags under the lock, then attaches the listener to
 * ivFirstAction and ivSecondAction when either bit is set. Views in slots 3 to 6 are found by id;
 * slots 1 and 2 are not in the id table and are located by their binding tags.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class DialogTouristGuideBindingImpl extends DialogTouristGuideBinding {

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
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_guide_cash, 4);
        sViewsWithIds.put(R.id.tv_cash_title, 5);
        sViewsWithIds.put(R.id.iv_packet, 6);
    }

    public DialogTouristGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogTouristGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mDirtyFlags = -1;
        // Tags on the views in slots 1 and 2 are cleared once mapping has used them, so the views
        // carry no leftover binding tag.
        this.ivFirstAction.setTag(null);
        this.ivSecondAction.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 means rebind everything. It replaces any pending bit 1, which does no harm
                // because executeBindings tests both bits.
                mDirtyFlags = 2;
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
        // Variable id 4 is the clickListener variable; any other id is rejected with false.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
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
        android.view.View.OnClickListener clickListener = this.clickListener;

        // The mask 3 covers both bits. For example, after setClickListener alone the flags are 1,
        // 1 & 3 is non-zero, and both views get the new listener, including null, which removes
        // it.
        if ((dirtyFlags & 3) != 0) {
            this.ivFirstAction.setOnClickListener(clickListener);
            this.ivSecondAction.setOnClickListener(clickListener);
        }
    }
}
