/*
 * Gathers the views of a lottery draw screen under a LinearLayout root into the fields of its base
 * class, with no variables or binding expressions. mapBindings fills 23 slots using the ids listed
 * in sViewsWithIds. The private constructor casts each slot to the type the base constructor
 * expects. invalidateAll then marks the one dirty bit and requests a rebind, and executeBindings
 * does nothing but clear that bit again.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;

public class FragmentLotteryDrawBindingImpl extends FragmentLotteryDrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 id entries fill slots 1 to 22 and the root takes slot 0, giving the count of 23
        // passed to mapBindings. A new entry needs the next slot number and a matching increase of
        // that count so that the array is long enough.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.title_bg, 2);
        sViewsWithIds.put(R.id.tv_all_room_title, 3);
        sViewsWithIds.put(R.id.tv_in_room_title, 4);
        sViewsWithIds.put(R.id.iv_lottery_anim, 5);
        sViewsWithIds.put(R.id.anim_text, 6);
        sViewsWithIds.put(R.id.anim_group, 7);
        sViewsWithIds.put(R.id.iv_lottery_no_person, 8);
        sViewsWithIds.put(R.id.no_person_text, 9);
        sViewsWithIds.put(R.id.no_person_group, 10);
        sViewsWithIds.put(R.id.tv_lottery_result, 11);
        sViewsWithIds.put(R.id.tv_lottery_result_tips, 12);
        sViewsWithIds.put(R.id.iv_lucky_person, 13);
        sViewsWithIds.put(R.id.rv_bg, 14);
        sViewsWithIds.put(R.id.tv_lucky_person_title, 15);
        sViewsWithIds.put(R.id.tv_name, 16);
        sViewsWithIds.put(R.id.tv_idx, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.rv, 19);
        sViewsWithIds.put(R.id.lottery_group, 20);
        sViewsWithIds.put(R.id.bottom_barrier, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLotteryDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLotteryDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real class. Slot 1 (R.id.tv_title) is cast to ImageView
        // and slot 7 (R.id.anim_group) to a ConstraintLayout Group, so changing either view's type
        // in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            );
        // Slot 0 is the LinearLayout root, which is kept privately because the base class has no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after setRootTag and after every field is assigned, so the scheduled first pass
        // sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so assigning it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
