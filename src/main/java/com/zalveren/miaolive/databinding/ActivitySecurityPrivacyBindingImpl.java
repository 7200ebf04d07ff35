/*
 * Binds a layout whose only mapped view is its FrameLayout root, exposed as container. mapBindings
 * builds a one-slot array, and the constructor then clears the root's tag, attaches the binding
 * with setRootTag and marks it dirty with invalidateAll. executeBindings only resets dirtyFlags to
 * zero, which is all hasPendingBindings checks.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySecurityPrivacyBindingImpl extends ActivitySecurityPrivacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped: the array has one slot, and slot 0 is the root itself.
        sViewsWithIds = null;
    }

    // 密变量，每一个bit代表一个变量
    private long dirtyFlags = -1;

    public ActivitySecurityPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Object...  -> Array
        // super();  0 第三参数  表示变量个数
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0] //FrameLayout
        );
        // container is the root FrameLayout from slot 0, so this clears the root's tag before
        // setRootTag attaches the binding.
        this.container.setTag(null);
        setRootTag(root);
         invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    // 表示要绑定的变量  刷新数据
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
