/*
 * Binds the send-gift lottery fragment layout. A NestedScrollView root holds a ConstraintLayout
 * that carries two include_lottery_type2 includes, alongside eight views found by id. mapBindings
 * fills a twelve-slot array, and the private constructor casts slots into the parent's arguments.
 * The two included bindings are observed as local fields 0 and 1, and each has its own dirty bit.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first, then on lotteryOne, then on lotteryTwo.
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

public class SendGiftLotteryFragmentBindingImpl extends SendGiftLotteryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    // Maps view ids to their index in the bindings array
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Twelve slots: 0 is the NestedScrollView root, 1 the ConstraintLayout that owns the
        // includes, 2 and 3 the included bindings, and 4 to 11 the id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(12);
        // Both includes use the same layout but get separate slots, 2 and 3, so each is its own
        // binding object.
        includes.setIncludes(1, 
            new String[] {"include_lottery_type2", "include_lottery_type2"},
            new int[] {2, 3},
            new int[] {R.layout.include_lottery_type2, R.layout.include_lottery_type2});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvContent, 4);
        viewIds.put(R.id.toSend, 5);
        viewIds.put(R.id.tvGiftName, 6);
        viewIds.put(R.id.et_gift_num, 7);
        viewIds.put(R.id.tv_anchor, 8);
        viewIds.put(R.id.et_anchor_id, 9);
        viewIds.put(R.id.time_rv, 10);
        viewIds.put(R.id.btn_send_lottery, 11);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    // Non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    public SendGiftLotteryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }
    private SendGiftLotteryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because both includes are watched, as local fields 0 and 1.
        // Slot 0 becomes scrollView and slots 2 and 3 are already bindings rather than views.
        super(bindingComponent, root, 2
            , (Button) bindings[11]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[7]
            , (IncludeLotteryType2Binding) bindings[2]
            , (IncludeLotteryType2Binding) bindings[3]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // rootLayout is slot 1, the ConstraintLayout inside the scroll view, not the root view at
        // slot 0.
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // scrollView is the root view here, so its tag is cleared just as the other bindings clear
        // their root's tag, before setRootTag attaches this binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, placed above the 0x1 and 0x2 bits used for the
                // two includes.
                dirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, so a full refresh also reaches their views.
        lotteryOne.invalidateAll();
        lotteryTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here; lotteryTwo is checked only when
        // lotteryOne has none.
        if (lotteryOne.hasPendingBindings()) {
            return true;
        }
        if (lotteryTwo.hasPendingBindings()) {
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
        // Both includes receive the same owner as this binding.
        lotteryOne.setLifecycleOwner(lifecycleOwner);
        lotteryTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is lotteryOne and 1 is lotteryTwo; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onLotteryOneChanged((IncludeLotteryType2Binding) object, fieldId);
            case 1 :
                return onLotteryTwoChanged((IncludeLotteryType2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onLotteryOneChanged(IncludeLotteryType2Binding LotteryOne, int fieldId) {
        switch (fieldId) {
            // any field of the included binding
            case 0: {
                synchronized(this) {
                        // A change in lotteryOne sets bit 0x1; after invalidateAll the flags would
                        // read 0x5.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLotteryTwoChanged(IncludeLotteryType2Binding LotteryTwo, int fieldId) {
        switch (fieldId) {
            // any field of the included binding
            case 0: {
                synchronized(this) {
                        // A change in lotteryTwo sets bit 0x2; together with a lotteryOne change
                        // and invalidateAll the flags would read 0x7, which executeBindings resets
                        // to 0.
                        dirtyFlags |= 0x2L;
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
        // This binding has no expressions of its own, so rebinding only runs the includes,
        // lotteryOne before lotteryTwo.
        executeBindingsOn(lotteryOne);
        executeBindingsOn(lotteryTwo);
    }
}
