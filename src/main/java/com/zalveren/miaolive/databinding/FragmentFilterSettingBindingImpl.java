/*
 * Binds the filter-setting layout by locating its views into an 11-slot array and handing them to
 * the generated base class. It has no bindable variables, so its update cycle only raises and
 * clears a dirty flag. Construction maps the views, clears the root tag and calls invalidateAll,
 * which sets the flag and requests a rebind. executeBindings then resets the flag without touching
 * any view.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tg.base.view.PhotoView;

public class FragmentFilterSettingBindingImpl extends FragmentFilterSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each resource id maps to its slot in the bindings array; slot 0 is left for the root
        // layout, so the ids take slots 1 through 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hudong.qianmeng.R.id.image_layout, 1);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.video_view_layout, 2);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.iv_Head, 3);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.surfaceview_container, 4);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.switch_text, 5);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.video_switch, 6);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.beauty_setting_view, 7);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.bottom_layout, 8);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.tv_up, 9);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.tv_audio, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentFilterSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFilterSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing is observed. Each view is cast from the slot its
        // id was mapped to, so the cast order must follow the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.zalveren.miaolive.ui.view.BeautyFilterSettingView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (PhotoView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag data binding read while mapping the layout; setRootTag then links the
        // root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so plain assignment loses nothing.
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
        // No variable is stored; the method reports true for every id.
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
            // Nothing is bound to views here, so a pass only clears the flag, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
