/*
 * Binds the text-and-image item layout. mapBindings fills three slots: the root, the user_name
 * text at slot 1 and the delete image at slot 2. The constructor then passes the two views to
 * ItemTextImageBinding. With no variables, the binding cycle only sets and clears one dirty bit.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class ItemTextImageBindingImpl extends ItemTextImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // The table puts the text view at slot 1 and the image at slot 2, but the parent takes the
        // image first, so the constructor passes slot 2 before slot 1.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.user_name, 1);
        viewIdMap.put(R.id.delete, 2);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemTextImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private ItemTextImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any id without storing anything, because the layout has no variables.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, and hasPendingBindings stays false until the
            // next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
