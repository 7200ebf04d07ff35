/*
 * Binds the account-switching layout: mapBindings fills a four-slot array with the
 * ConstraintLayout root and three id-mapped views, and the private constructor hands those views
 * to the base class. The constructor then clears the root's tag, attaches the binding with
 * setRootTag and calls invalidateAll to set dirtyFlags and request a rebind. executeBindings only
 * resets dirtyFlags, so hasPendingBindings is true just from that point until the pass runs.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class ActivitySwitchAccountBindingImpl extends ActivitySwitchAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_account_tip, 1);
        sViewsWithIds.put(R.id.rcv_switch_account, 2);
        sViewsWithIds.put(R.id.ll_account_add, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // 密变量，每一个bit代表一个变量
    private long dirtyFlags = -1;

    public ActivitySwitchAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySwitchAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Object...  -> Array
        // super();  0 第三参数  表示变量个数
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]  // LinearLayout
                , (RecyclerView) bindings[2]  // RecyclerView
                , (TextView) bindings[1]  // TextView
        );
        // The base received slot 3 first, then 2, then 1, in the order of its own parameters; the
        // root from slot 0 stays here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    // 表示要绑定的变量  刷新数据
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
