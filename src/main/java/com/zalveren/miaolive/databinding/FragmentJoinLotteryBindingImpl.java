/*
 * Builds the lottery join binding from an inflated root. mapBindings walks the view tree into a
 * 12-slot array using the id and include tables, and the private constructor casts each slot into
 * its field. The binding has no variables of its own, so its dirty flags only track the included
 * progress binding. A change in that child sets a bit, and each rebind clears the flags and
 * forwards execution to the child.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hudong.qianmeng.R;

public class FragmentJoinLotteryBindingImpl extends FragmentJoinLotteryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the size given to mapBindings. The root at index 0 includes one
        // layout, whose binding goes into slot 7, which is why no id entry below uses 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"include_lottery_progress"},
            new int[] {7},
            new int[] {R.layout.include_lottery_progress});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 7 is
        // the include, so the ids cover slots 1-6 and 8-11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_type_two, 1);
        sViewsWithIds.put(R.id.tab_type_one, 2);
        sViewsWithIds.put(R.id.tv_lottery_name, 3);
        sViewsWithIds.put(R.id.tv_reward, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_join, 6);
        sViewsWithIds.put(R.id.iv_joined, 8);
        sViewsWithIds.put(R.id.tv_condition, 9);
        sViewsWithIds.put(R.id.tv_join_num, 10);
        sViewsWithIds.put(R.id.tv_countdown, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentJoinLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentJoinLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The only one is layoutGift at local field
        // id 0, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (IncludeLotteryProgressBinding) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. The field initializer has already run by this point, and
        // this call narrows its all-ones value to the invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit, one above the 0x1 bit that layoutGift changes set. Plain
            // assignment replaces any other pending bits, because a full rebind covers them.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included progress
        // layout.
        layoutGift.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // is what runs it.
        if (layoutGift.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable ids are handled, so every call stores nothing and reports false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that the included layout observes with the same lifecycle owner as this
        // binding.
        layoutGift.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutGift(fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutGift(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1, and the method returns true so the base class schedules a
                    // rebind. Any other field id from the child is ignored and returns false.
                    mDirtyFlags |= 0x1L;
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
        // After the local flags are cleared, this runs the child's pending bindings. This binding
        // assigns nothing to its own views.
        executeBindingsOn(layoutGift);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
