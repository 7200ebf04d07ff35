/*
 * Concrete binding for the emoji list item that only resolves views. The icon and title are looked
 * up by id into slots 1 and 2, and the root LinearLayout takes slot 0. No data is bound, so
 * executeBindings just clears the dirty mask and onFieldChange reports nothing. The binding counts
 * as pending only between invalidateAll and the next rebind.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;

public class EmojiListItemBindingImpl extends EmojiListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must match the indices the constructor reads: slot 1 is cast to
        // PhotoView and slot 2 to TextView.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;


    public EmojiListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmojiListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable slots are reserved, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
                , (PhotoView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Clearing the mask is the whole rebind here; afterwards hasPendingBindings returns false
        // until invalidateAll sets bit 0 again.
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
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

}
