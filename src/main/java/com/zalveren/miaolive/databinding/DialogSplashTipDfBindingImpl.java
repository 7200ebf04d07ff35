/*
 * Binds the splash tip dialog layout. A static table gives each view id a slot,
 * ViewDataBinding.mapBindings fills a six-slot array from the root, and the private constructor
 * hands slots 1 to 5 to the base class fields. The layout has no bindable variables, so the other
 * methods only track a dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.view.HtmlTextView;

public class DialogSplashTipDfBindingImpl extends DialogSplashTipDfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot 0 is the root itself, which is why the ids start at slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.tv_html, 2);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.ll_button, 3);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.bt, 4);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.bt2, 5);
    }

    public DialogSplashTipDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root plus the five slots in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSplashTipDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so bt comes
        // from slot 4 and title from slot 1.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[1]
            , (HtmlTextView) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means a bind is pending; hasPendingBindings reports true
                // until executeBindings resets the flag to 0.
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
            // With nothing to apply, clearing the flag is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
