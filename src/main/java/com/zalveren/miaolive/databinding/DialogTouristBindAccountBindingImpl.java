/*
 * Binds the tourist account dialog layout. Each of its nine child views is looked up by id through
 * the static slot table and passed to the base class constructor. ViewDataBinding.mapBindings
 * fills a ten-slot array in one walk of the root, with the root layout in slot 0. No variables are
 * bound, so the remaining methods only maintain the pending-bind flag.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.view.HtmlTextView;

public class DialogTouristBindAccountBindingImpl extends DialogTouristBindAccountBinding  {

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
        // Slot numbers here must agree with the array indexes read in the private constructor. A
        // mismatch would cast the wrong view, throwing ClassCastException or filling the wrong
        // field.
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_cash_title, 2);
        sViewsWithIds.put(R.id.iv_guide_cash, 3);
        sViewsWithIds.put(R.id.ll_bind_container, 4);
        sViewsWithIds.put(R.id.ll_bind_container_ovea, 5);
        sViewsWithIds.put(R.id.plat_account_login, 6);
        sViewsWithIds.put(R.id.iv_dialog_agree, 7);
        sViewsWithIds.put(R.id.login_tv, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public DialogTouristBindAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root at slot 0 plus slots 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogTouristBindAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: slot 9, the iv_close view, comes first, then slot 7
        // and slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (HtmlTextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // -1 sets every bit until invalidateAll replaces it with 1 a few lines below.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks a full rebind pending; requestRebind then schedules
                // executeBindings.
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
            // With no expressions to evaluate, executeBindings only clears the flag so that
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
