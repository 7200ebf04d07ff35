/*
 * Binds the lottery interaction screen, which nests two include_lottery_type2 layouts plus four
 * id-mapped views. mapBindings uses sIncludes to build the two child bindings into slots 1 and 2
 * and uses the id table for slots 3–6. The parent stores them, and the two children become
 * observed local fields 0 and 1. Invalidation, pending checks, lifecycle owner and execution all
 * fan out to both children, so callers drive the whole tree through this object.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class InteractionLotteryFragmentBindingImpl extends InteractionLotteryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all; setIncludes says the includes sit inside the view at index 0 and
        // land at indexes 1 and 2, each inflated from include_lottery_type2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_lottery_type2", "include_lottery_type2"},
            new int[] {1, 2},
            new int[] {R.layout.include_lottery_type2, R.layout.include_lottery_type2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_button, 3);
        sViewsWithIds.put(R.id.talk_edit_text, 4);
        sViewsWithIds.put(R.id.time_recycler_view, 5);
        sViewsWithIds.put(R.id.content_text_view, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public InteractionLotteryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InteractionLotteryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local-field count 2 reserves observer slots for the two child bindings, matching the ids
        // 0 and 1 handled in onFieldChange.
        super(bindingComponent, root, 2
            , (IncludeLotteryType2Binding) bindings[1]
            , (IncludeLotteryType2Binding) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit, while 0x1 and 0x2 are reserved for changes
            // reported by the second and first child. The children are invalidated after the lock
            // is released.
            mDirtyFlags = 0x4L;
        }
        secondIncludeBinding.invalidateAll();
        firstIncludeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either child still has work, so a clean parent with a
        // dirty child still reports pending.
        if (secondIncludeBinding.hasPendingBindings()) {
            return true;
        }
        if (firstIncludeBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondIncludeBinding.setLifecycleOwner(lifecycleOwner);
        firstIncludeBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observer slot: slot 0 is secondIncludeBinding and slot 1 is
        // firstIncludeBinding; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondIncludeBinding(fieldId);
            case 1 :
                return onChangeFirstIncludeBinding(fieldId);
        }
        return false;
    }
    private boolean onChangeSecondIncludeBinding(int fieldId) {
        // Only field id 0 marks the parent dirty; for example, flags at 0x4 become 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstIncludeBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then each child executes its own pending bindings, second
        // before first.
        executeBindingsOn(secondIncludeBinding);
        executeBindingsOn(firstIncludeBinding);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
