/*
 * Binds one select-chat list item, a RelativeLayout root containing five views found by id.
 * mapBindings fills a six-slot array. The private constructor then hands slots 1 to 5 to the
 * parent class in parameter order and keeps slot 0 as the root. No variables or observed fields
 * are involved, so executeBindings does nothing except reset the dirty flag set by invalidateAll.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;

public class SelectChatItemListBindingImpl extends SelectChatItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The numbers are the slots that the private constructor reads; changing one here means
        // changing the matching cast below.
        viewIds.put(R.id.iv_selectImage, 1);
        viewIds.put(R.id.tv_family, 2);
        viewIds.put(R.id.iv_level, 3);
        viewIds.put(R.id.tv_selectName, 4);
        viewIds.put(R.id.guard_view, 5);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public SelectChatItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and five id-mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private SelectChatItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is 3, 1, 2, 4, 5, matching the parent constructor's parameters ivLevel,
        // ivSelectImage, tvFamily, tvSelectName, guardView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag mapBindings relied on to recognise the root, before setRootTag stores
        // this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; the -1 start value and this bit both make
                // hasPendingBindings true.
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
            this.dirtyFlags = 0;
        }
    }
}
