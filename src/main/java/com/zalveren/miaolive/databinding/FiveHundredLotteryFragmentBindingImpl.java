/*
 * Concrete binding for the lottery-sending form. It declares no variables of its own; its work is
 * keeping the two included include_lottery_type2 bindings in step with it by forwarding the
 * lifecycle owner, invalidation, pending checks and rebinding to both. The includes are observed
 * through local field slots 0 and 1, and a change reported by either sets bit 0 or bit 1 of
 * dirtyFlags, while invalidateAll sets bit 2. executeBindings clears the mask and runs each
 * include's bindings.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class FiveHundredLotteryFragmentBindingImpl extends FiveHundredLotteryFragmentBinding {

    /**
     * Sized 11, the same as the bindings array built in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 1 contains two includes of the same layout, which land in
        // slots 2 and 3; mapBindings creates a child binding for each.
        sIncludes.setIncludes(1, new String[]{"include_lottery_type2", "include_lottery_type2"}, new int[]{2, 3},
                new int[]{R.layout.include_lottery_type2, R.layout.include_lottery_type2});
        // The ids of the plain views map to slots 4 to 10; slot 0, the root, is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.toSend, 5);
        sViewsWithIds.put(R.id.tvGiftName, 6);
        sViewsWithIds.put(R.id.tv_anchor, 7);
        sViewsWithIds.put(R.id.et_anchor_id, 8);
        sViewsWithIds.put(R.id.time_rv, 9);
        sViewsWithIds.put(R.id.btn_send_lottery, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;


    public FiveHundredLotteryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FiveHundredLotteryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one per include, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (Button) bindings[10]
                , (AppCompatEditText) bindings[8]
                , (IncludeLotteryType2Binding) bindings[2]
                , (IncludeLotteryType2Binding) bindings[3]
                , (NestedScrollView) bindings[0]
                , (RecyclerView) bindings[9]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        // The ConstraintLayout in slot 1 is separate from the root: slot 0 is the
        // NestedScrollView, which was passed to the superclass as contentScroll.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.contentScroll.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    private boolean onFirstTypeChanged(IncludeLotteryType2Binding statusLivedata, int fieldId) {
        // Only fieldId 0 marks the first include as changed; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondTypeChanged(IncludeLotteryType2Binding statusLivedata, int fieldId) {
        // Same rule as for the first include, but sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean processed = false;
        switch (localFieldId) {
            case 0: {
                processed = onFirstTypeChanged((IncludeLotteryType2Binding) observable, fieldId);
                break;
            }
            case 1: {
                processed = onSecondTypeChanged((IncludeLotteryType2Binding) observable, fieldId);
                break;
            }
        }
        return processed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so both includes use the same lifecycle owner as this binding for any LiveData
        // they observe.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstLotteryType.setLifecycleOwner(lifecycleOwner);
        this.secondLotteryType.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The includes are rebound on every pass, whichever bits were set, because this layout
        // computes no bindings of its own.
        executeBindingsOn(firstLotteryType);
        executeBindingsOn(secondLotteryType);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This mask is checked first, under the lock; the includes are queried outside it. The
            // result is true if this binding or either include has work pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstLotteryType.hasPendingBindings()) {
            return true;
        }
        if (secondLotteryType.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any earlier bits, and both includes are invalidated as well, so the
            // whole tree refreshes on the next pass.
            dirtyFlags = 0b100L;
        }
        firstLotteryType.invalidateAll();
        secondLotteryType.invalidateAll();
        requestRebind();
    }

}
