/*
 * Binds a lottery center row. Each of four setters stores its value and marks its own dirty bit.
 * The first pass after invalidation attaches one click listener to the row root. A click then
 * reports the current position to the stored listener. Values can be set by name or through
 * setVariable by numeric id, and the dirty mask is guarded by the instance lock.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.click.BindingClickListener;
import com.zalveren.miaolive.model.LotteryCenterModel;
import com.zalveren.miaolive.ui.activity.LotteryCenterActivity;

public class LotteryCenterItemBindingImpl extends LotteryCenterItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3 and the root takes slot 0, so mapBindings is asked for 4 entries.
        sViewsWithIds.put(R.id.limit_time_text, 1);
        sViewsWithIds.put(R.id.sender_text, 2);
        sViewsWithIds.put(R.id.reward_text, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * One listener object, created with source id 1 and this binding as its callback, is reused on
     * every pass.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public LotteryCenterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LotteryCenterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll schedules the pass that attaches it to the row root.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 sits above the four setter bits 0x1 to 0x8, so only a full invalidation sets
            // it. executeBindings attaches the click listener only when this bit is present.
            mDirtyFlags = 0x10L;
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
        // Routes id 9 to setItem, 14 to setPosition, 3 to setActivity and 4 to setListener. A
        // value of the wrong type throws ClassCastException. An unknown id leaves all state alone
        // and returns false.
        if (9 == variableId) {
            setItem((LotteryCenterModel.ResultBean) variable);
        }
        else if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else if (3 == variableId) {
            setActivity((LotteryCenterActivity) variable);
        }
        else if (4 == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable LotteryCenterModel.ResultBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // With only setItem called, the mask becomes 0x1. The next pass sees 0x1 & 0x10 == 0,
            // clears the flags and touches no view.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter, so observers hear the change
        // before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position uses bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable LotteryCenterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Activity uses bit 0x4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Listener uses bit 0x8.
            mDirtyFlags |= 0x8L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On the first pass the mask is 0x10, so the root gets mCallback1. Later passes started by
        // setters lack that bit and leave the attached listener as it is.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // mListener and mPosition are read at click time, so a new listener or position applies to
        // the next click without a rebind. A null listener ignores the click.
        if (mListener != null) {
            // safeUnbox turns a null position into 0. The sourceId is ignored, so only the view
            // and position reach the listener.
            mListener.onClick(view, safeUnbox(mPosition));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
