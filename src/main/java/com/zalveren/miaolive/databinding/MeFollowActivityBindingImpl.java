/*
 * Binds the follow screen and switches between the empty layout and the follow list from hasItems.
 * setHasItems stores the flag and marks bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * reads and clears the bits. When either bit is set, it makes emptyLayout visible and
 * followRecyclerView gone for false, or the reverse for true. The search bar, text field, delete
 * icon and swipe layout get no bindings here and are only exposed to callers.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class MeFollowActivityBindingImpl extends MeFollowActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views carry no expressions, so they are mapped by id to slots 3 to 6. Slots 0
        // to 2 (the root, the empty layout and the list) are tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
        sViewsWithIds.put(R.id.swipe_layout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MeFollowActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private MeFollowActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so swipeLayout
        // is slot 6, tvDelete slot 5 and username slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.zalveren.miaolive.ui.view.SimpleSwipeRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.followRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bit with the full-refresh bit, which executeBindings still
                // matches through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 8 is the only variable id accepted. The value is unboxed to boolean, so passing null
        // throws NullPointerException.
        if (8 == variableId) {
            setHasItems((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasItems(boolean HasItems) {
        // Stored before the dirty bit is set, so the next executeBindings reads the new value.
        this.mHasItems = HasItems;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hasItems

        boolean hasItems = mHasItems;
        // !hasItems ? View.GONE : View.VISIBLE
        java.lang.Integer hasItemsViewGONEViewVISIBLE = null;
        // !hasItems ? View.VISIBLE : View.GONE
        java.lang.Integer hasItemsViewVISIBLEViewGONE1 = null;

        // The test false == hasItems means not hasItems. Example: hasItems is false after
        // construction with flags 0x2, which gives emptyLayout VISIBLE and followRecyclerView
        // GONE. After setHasItems(true), bit 0x1 is set and the two visibilities swap.
        if ((dirtyFlags & 0x3L) != 0) {
            if((false) == hasItems) {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if((false) == hasItems) {
                        hasItemsViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
                }
                else {
                        hasItemsViewVISIBLEViewGONE1 = android.view.View.GONE;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if((false) == hasItems) {
                        hasItemsViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                        hasItemsViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both Integers are non-null here, because they were filled in under the same 0x3 mask
            // just above.
            this.emptyLayout.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(hasItemsViewVISIBLEViewGONE1)));
            this.followRecyclerView.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(hasItemsViewGONEViewVISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasItems
        flag 1 (0x2L): null
    flag mapping end*/
}
