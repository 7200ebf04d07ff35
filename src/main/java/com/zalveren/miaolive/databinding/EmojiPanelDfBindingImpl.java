/*
 * Concrete binding for the emoji panel that only locates views. Four ids map to slots 1 to 4 of
 * the array filled by mapBindings, and the root ConstraintLayout sits in slot 0. Nothing is
 * observed or bound, so executeBindings only clears the dirty mask. The binding counts as pending
 * only from invalidateAll until the next rebind.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hudong.qianmeng.R;

public class EmojiPanelDfBindingImpl extends EmojiPanelDfBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must line up with the constructor casts: 1 is the overlay View, 2 the
        // ViewPager, 3 the dot RelativeLayout and 4 the RadioGroup.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.emoji_viewpager, 2);
        sViewsWithIds.put(R.id.dot_layout, 3);
        sViewsWithIds.put(R.id.radioGroup_main, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;


    private long dirtyFlags = -1L;


    public EmojiPanelDfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EmojiPanelDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[3]
                , (ViewPager) bindings[2]
                , (RadioGroup) bindings[4]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0, so hasPendingBindings is true until the requested rebind runs
            // executeBindings.
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

}
