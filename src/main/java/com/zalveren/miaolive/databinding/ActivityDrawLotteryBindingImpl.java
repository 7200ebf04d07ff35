/*
 * Fills the nine form fields of its parent from an inflated tree with a LinearLayout root.
 * mapBindings walks the tree once and places each view in the slot that sViewsWithIds gives its
 * id. The constructor then casts those slots into the parent's fields, clears the root tag,
 * attaches the binding to the root and marks it dirty. mDirtyFlags is guarded by this object's
 * lock. The layout declares no variables, so a bind only resets that flag.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class ActivityDrawLotteryBindingImpl extends ActivityDrawLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9 in this order, and slot 0 is left for the root LinearLayout.
        sViewsWithIds.put(R.id.rg_lottery_type, 1);
        sViewsWithIds.put(R.id.rb_five_hundred, 2);
        sViewsWithIds.put(R.id.rb_send_gift, 3);
        sViewsWithIds.put(R.id.rb_interaction, 4);
        sViewsWithIds.put(R.id.rb_recharge, 5);
        sViewsWithIds.put(R.id.et_lottery_name, 6);
        sViewsWithIds.put(R.id.et_reward_count, 7);
        sViewsWithIds.put(R.id.et_reward_amount, 8);
        sViewsWithIds.put(R.id.fl_content, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDrawLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDrawLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (FrameLayout) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so any rebind it requests sees a complete binding.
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
            // Clearing the flags here makes hasPendingBindings return false after a pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
