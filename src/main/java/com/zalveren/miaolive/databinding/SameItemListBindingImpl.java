/*
 * Binds one item of the same-list layout: a FrameLayout root with a hot_anchor_list_item include
 * and fourteen views found by id. mapBindings fills a sixteen-slot array, and the private
 * constructor casts each slot into the parent constructor's arguments. The included binding is
 * observed as local field 0, so its changes reach onFieldChange and set a dirty bit here.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then pass the same call on to the include.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hudong.qianmeng.R;
import com.tg.base.view.AnchorLevelView;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.PhotoView;

public class SameItemListBindingImpl extends SameItemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Sixteen slots: 0 is the FrameLayout root, 1 holds the included binding, and 2 to 15 hold
        // the views mapped by id below.
        includes = new ViewDataBinding.IncludedLayouts(16);
        // The include belongs to the view in slot 0, and its binding object is placed in slot 1,
        // inflated from the hot_anchor_list_item layout.
        includes.setIncludes(0, 
            new String[] {"hot_anchor_list_item"},
            new int[] {1},
            new int[] {R.layout.hot_anchor_list_item});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.card, 2);
        viewIds.put(R.id.cl_new, 3);
        viewIds.put(R.id.sd_anchor_cover, 4);
        viewIds.put(R.id.tv_family, 5);
        viewIds.put(R.id.iv_overseas, 6);
        viewIds.put(R.id.iv_isnew, 7);
        viewIds.put(R.id.iv_anchor_label, 8);
        viewIds.put(R.id.iv_red_packet_icon, 9);
        viewIds.put(R.id.iv_game_icon, 10);
        viewIds.put(R.id.alv_anchor_level, 11);
        viewIds.put(R.id.tv_area, 12);
        viewIds.put(R.id.tv_distance, 13);
        viewIds.put(R.id.tv_view_num, 14);
        viewIds.put(R.id.tv_nickname, 15);
    }
    @NonNull
    private final FrameLayout rootLayout;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public SameItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    private SameItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included binding is watched as local field 0.
        // Slot 1 already holds a binding object rather than a view, which is why it is cast to
        // HotAnchorListItemBinding.
        super(bindingComponent, root, 1
            , (AnchorLevelView) bindings[11]
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (HotAnchorListItemBinding) bindings[1]
            , (PhotoView) bindings[8]
            , (PhotoView) bindings[10]
            , (ImageView) bindings[7]
            , (CircleImageView) bindings[6]
            , (PhotoView) bindings[9]
            , (PhotoView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, one above the 0x1 bit used for changes in the
                // include.
                dirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so a full refresh also reaches its views.
        hotAnchorItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are zero.
        if (hotAnchorItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the include so both bindings observe with one lifecycle.
        hotAnchorItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onHotAnchorChanged((HotAnchorListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHotAnchorChanged(HotAnchorListItemBinding Hotanchor, int fieldId) {
        switch (fieldId) {
            // any field of the included binding
            case 0: {
                synchronized(this) {
                        // After invalidateAll (0x2) and then an include change, the flags read
                        // 0x3, and executeBindings resets them to 0.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own, so its only work is to run the include's
        // pending bindings.
        executeBindingsOn(hotAnchorItem);
    }
}
