/*
 * Binds a city-search layout: seven slots are mapped, slots 1 to 3 go to the base class and slots
 * 4 to 6 stay private. The single variable is a click listener. setClickListener stores it and
 * raises bit 0x1, invalidateAll raises 0x2, and executeBindings attaches the listener to the three
 * private views whenever either bit is set. No fields are observed, so no other change triggers a
 * rebind.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.internal.FlowLayout;

import com.app.ui.view.StickyRecyclerView;
import com.hudong.qianmeng.R;

public class FragmentSearchCityBindingImpl extends FragmentSearchCityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_city_list, 1);
        sViewsWithIds.put(R.id.city_list, 2);
        sViewsWithIds.put(R.id.result_list, 3);
        sViewsWithIds.put(R.id.ll_content_city, 4);
        sViewsWithIds.put(R.id.search_city_delete, 5);
        sViewsWithIds.put(R.id.search_content_city, 6);
    }

    /**
     * The private views at slots 4 to 6 are found by id but not passed to the base class; they
     * exist here only to receive the click listener.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FlowLayout mboundView4;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final FlowLayout mboundView6;

    public FragmentSearchCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (StickyRecyclerView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FlowLayout) bindings[4];
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView6 = (FlowLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets exactly 0x2 so the next pass reapplies the current listener, even if it is
            // still null.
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
        // Id 4 is the only accepted variable. A value that is not a View.OnClickListener throws
        // ClassCastException, and other ids return false.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The field is written before bit 0x1 is set under the lock, so a pass that sees the bit
        // also sees this listener; notifyPropertyChanged(4) then alerts observers.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a listener set during this pass
        // raises a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // 0x3 is 0x1 | 0x2. Example: after setClickListener(null) the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and null is set on all three views, which removes their click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView4.setOnClickListener(clickListener);
            this.mboundView5.setOnClickListener(clickListener);
            this.mboundView6.setOnClickListener(clickListener);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2 before any
     * bind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
