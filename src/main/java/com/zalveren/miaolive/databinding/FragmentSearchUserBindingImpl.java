/*
 * Builds the search-user binding from an inflated view tree and applies its one bindable value, a
 * click listener, to the view with id search_user_delete. Construction maps the views into an
 * indexed array, hands them to the base class and calls invalidateAll, which schedules the first
 * executeBindings. mDirtyFlags uses three bits: 0x1 for a change reported by the included
 * no-result binding, 0x2 for a new listener and 0x4 for a full invalidation. executeBindings takes
 * and clears these bits under the object lock and always rebinds the include as well.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.view.StickyRecyclerView;
import com.hudong.qianmeng.R;

public class FragmentSearchUserBindingImpl extends FragmentSearchUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Index 0 is the root, and the view_search_no_result include sits
        // under index 0 with its binding stored at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"view_search_no_result"},
            new int[] {4},
            new int[] {R.layout.view_search_no_result});
        // Index 4 is skipped here because the include fills it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 1);
        sViewsWithIds.put(R.id.user_list, 2);
        sViewsWithIds.put(R.id.empty_container, 3);
        sViewsWithIds.put(R.id.search_result_list, 5);
        sViewsWithIds.put(R.id.search_user_delete, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView6;

    public FragmentSearchUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (StickyRecyclerView) bindings[2]
            , (FrameLayout) bindings[3]
            , (ViewSearchNoResultBinding) bindings[4]
            , (RecyclerView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so only the full-invalidation bit 0x4 is pending. The
            // include is invalidated separately because its flags live in its own object.
            mDirtyFlags = 0x4L;
        }
        noResultBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noResultBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted. Any other id returns false and changes nothing, and a
        // value for id 4 that is not a click listener throws ClassCastException.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the included binding on the same lifecycle owner as this one.
        noResultBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoResultBinding(fieldId);
        }
        return false;
    }
    private boolean onChangeNoResultBinding(int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled. Any other id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing in one locked step means a setter that runs meanwhile sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x6 covers the listener bit and the full-invalidation bit. For example, after
        // setClickListener alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the listener is
        // reassigned. Flags of 0x1 alone skip this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView6.setOnClickListener(clickListener);
        }
        // This runs whatever the flags are, because the include decides from its own state whether
        // it has work.
        executeBindingsOn(noResultBinding);
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
