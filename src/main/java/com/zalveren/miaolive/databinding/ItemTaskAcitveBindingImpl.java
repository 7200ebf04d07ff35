/*
 * Binds the task item layout to twenty views and holds no bindable variables, so its binding cycle
 * only sets and clears a pending flag. The static id table tells mapBindings which array slot each
 * view id fills. The private constructor then passes those slots up to ItemTaskAcitveBinding in
 * the order its constructor expects. invalidateAll marks the one dirty bit and requests a rebind,
 * executeBindings resets the flags, and hasPendingBindings reports whether that reset has happened
 * yet.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class ItemTaskAcitveBindingImpl extends ItemTaskAcitveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 20 are all filled from
        // this table and slot 0 holds the root, which is why mapBindings is given a size of 21.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.cl_task_normal, 1);
        viewIdMap.put(R.id.rl_normal_light, 2);
        viewIdMap.put(R.id.iv_normal_light, 3);
        viewIdMap.put(R.id.iv_shine_normal, 4);
        viewIdMap.put(R.id.iv_task_bg_normal, 5);
        viewIdMap.put(R.id.tv_normal_value, 6);
        viewIdMap.put(R.id.iv_normal_state, 7);
        viewIdMap.put(R.id.pv_normal_reward, 8);
        viewIdMap.put(R.id.tv_task_complete_num, 9);
        viewIdMap.put(R.id.line_number_above, 10);
        viewIdMap.put(R.id.line_number_below, 11);
        viewIdMap.put(R.id.tv_tip_task_complete, 12);
        viewIdMap.put(R.id.rl_luxury_light, 13);
        viewIdMap.put(R.id.iv_luxury_light, 14);
        viewIdMap.put(R.id.iv_shine_luxury, 15);
        viewIdMap.put(R.id.iv_task_bg_luxury, 16);
        viewIdMap.put(R.id.tv_luxury_value, 17);
        viewIdMap.put(R.id.iv_luxury_state, 18);
        viewIdMap.put(R.id.pv_luxury_reward, 19);
        viewIdMap.put(R.id.top_space, 20);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1. Any
     * non-zero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemTaskAcitveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 21 slots: slot 0 is the root layout and
        // slots 1 to 20 are the views found by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }
    private ItemTaskAcitveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the parent constructor, not the slot numbers;
        // for example slot 14 goes second and slot 3 fourth. A cast to the wrong view type fails
        // with ClassCastException at runtime. The 0 is the count of observed local fields.
        super(bindingComponent, root,0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (com.tg.base.view.PhotoView) bindings[19]
            , (com.tg.base.view.PhotoView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules one pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag is enough because no variables are bound.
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
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views; clearing the flags is what makes
            // hasPendingBindings return false afterwards.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported as needing a rebind.
        return false;
    }
}
