/*
 * Finds the five views of a CardView-rooted item when constructed and hands them to the parent's
 * fields. It tracks only a dirty flag because the layout binds no variables, and executeBindings
 * just clears that flag.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.multiplayervideo.view.OnlineAnchorLayout;

public class ItemMultiplayerVideoBindingImpl extends ItemMultiplayerVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Each id maps to its slot in the bindings array, with slot 0 reserved for the root
        // CardView. That gives the size of 5 passed to mapBindings.
        VIEWS_WITH_IDS.put(R.id.sd_anchor_cover, 1);
        VIEWS_WITH_IDS.put(R.id.tv_view_num, 2);
        VIEWS_WITH_IDS.put(R.id.tv_family, 3);
        VIEWS_WITH_IDS.put(R.id.fl_group, 4);
    }

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemMultiplayerVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemMultiplayerVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order, not map order. For example, R.id.fl_group sits in
        // slot 4 but is passed second as anchorLayout, while tv_family in slot 3 is passed fourth
        // as tvFamily.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (OnlineAnchorLayout) bindings[4]
                , (PhotoView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // The root is the CardView itself, so no separate root field is kept. Its tag is cleared
        // before setRootTag links this binding to the root.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
