/*
 * Binds the fans screen and shows exactly one of two views based on the empty flag: the no-fans
 * layout when it is true, the recycler view when it is false. setEmpty stores the flag and marks
 * bit 0x1, and invalidateAll marks bit 0x2. executeBindings reads and clears the bits, then
 * computes both visibilities and applies them when either bit is set. The tip bar and close icon
 * get no bindings and are only exposed to callers.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class MeFansActivityBindingImpl extends MeFansActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no binding expressions, so they are found by id and placed in slots
        // 3 and 4. Slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.rl_fans_tip, 3);
        sViewsWithIds.put(R.id.iv_tip_close, 4);
    }

    public MeFansActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private MeFansActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the view with id iv_tip_close, becomes ivClose, and the root swipe layout comes
        // from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalveren.miaolive.ui.view.LoadMoreRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.zalveren.miaolive.ui.view.SimpleSwipeRefreshLayout) bindings[0]
            );
        this.layoutNonFans.setTag(null);
        this.myFansRecyclerView.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmpty(boolean Empty) {
        // Stored before the dirty bit is set, so the next executeBindings reads the new value.
        this.mEmpty = Empty;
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
        // empty

        boolean empty = mEmpty;
        // empty ? View.VISIBLE : View.GONE
        java.lang.Integer emptyViewVISIBLEViewGONE = null;
        // empty ? View.GONE : View.VISIBLE
        java.lang.Integer emptyViewGONEViewVISIBLE = null;

        // Either bit triggers the recompute. Example: a new binding that was never given setEmpty
        // has empty false and flags 0x2, so layoutNonFans becomes GONE and myFansRecyclerView
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            if(empty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(empty) {
                        emptyViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                        emptyViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(empty) {
                        emptyViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                        emptyViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns each Integer into an int. Both values were filled in above whenever
            // this block runs, since both blocks test the same 0x3 mask.
            this.layoutNonFans.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(emptyViewVISIBLEViewGONE)));
            this.myFansRecyclerView.setVisibility((androidx.databinding.ViewDataBinding.safeUnbox(emptyViewGONEViewVISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
    flag mapping end*/
}
