/*
 * Finds this layout's views and wires one click listener to three of them. mapBindings fills seven
 * slots from the id table. Slots 1 to 4 become the public fields, while the root and slots 5 and 6
 * stay private. setOnClickListener or setVariable stores the listener and raises a dirty bit.
 * executeBindings later applies the listener to the FrameLayout, the RelativeLayout and rvSeat.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalveren.miaolive.ui.view.TouchRecyclerView;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;

public class FragmentVoiceTalkBindingImpl extends FragmentVoiceTalkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_seat, 1);
        sViewsWithIds.put(R.id.rl_content, 2);
        sViewsWithIds.put(R.id.iv_voice_room_bg, 3);
        sViewsWithIds.put(R.id.civ_rank_top_pic, 4);
        // Slots 5 and 6 are mapped only so the listener can be set on them; they have no public
        // field.
        sViewsWithIds.put(R.id.constraint, 5);
        sViewsWithIds.put(R.id.rl_rank_top, 6);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;

    public FragmentVoiceTalkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceTalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TouchRecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (PhotoView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView6 = (RelativeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation uses bit 0x2, separate from the listener's bit 0x1.
            // executeBindings treats either bit as a reason to reapply the listener.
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
        // Id 4 is the same id this binding passes to notifyPropertyChanged for the listener. Any
        // other id returns false.
        if (4 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The OR keeps a pending full rebind (0x2) while adding 0x1, so neither request is
            // lost before executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 4 changed, then schedules the rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Mask 0x3 covers both bits. For example, after setOnClickListener the flags are 0x1, and
        // 0x1 & 0x3 is nonzero, so all three views get the listener; a null listener is passed
        // through as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView5.setOnClickListener(onClickListener);
            this.mboundView6.setOnClickListener(onClickListener);
            this.rvSeat.setOnClickListener(onClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
