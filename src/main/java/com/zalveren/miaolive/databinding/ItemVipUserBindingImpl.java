/*
 * Connects a user row to a click listener. mapBindings gathers seven views into slots 1 to 7, and
 * the constructor stores them, builds one click wrapper and calls invalidateAll. The first
 * executeBindings puts that wrapper on the root LinearLayout. A click goes to onItemClick, which
 * reads the listener and position at that moment, so the setters only store values and raise
 * flags.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.click.BindingClickListener;

public class ItemVipUserBindingImpl extends ItemVipUserBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_sex, 1);
        sViewsWithIds.put(R.id.iv_potential, 2);
        sViewsWithIds.put(R.id.iv_beautify, 3);
        sViewsWithIds.put(R.id.user_grade_level, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        // Slot order follows the superclass constructor. Slot 0 is the root, so mapBindings is
        // told 8 slots.
        sViewsWithIds.put(R.id.iv_vip_head, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemVipUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVipUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (GradeLevelView) bindings[4]
            , (PhotoView) bindings[5]
            , (TextView) bindings[6]
            , (PhotoView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass has a non-null listener to install.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind, apart from the 0x1 position and 0x2 listener bits. Only
            // this bit makes executeBindings set the root's click listener.
            mDirtyFlags = 0x4L;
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
        // Id 14 goes to setPosition and id 4 to setClickListener. Other ids return false and store
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setClickListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost to a concurrent
            // executeBindings. Observers of property 14 are then notified and a pass is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // After setPosition alone the flags are 0x1, so this test fails and nothing is rewritten.
        // The listener installed on the first pass stays.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // With no listener, the click is dropped. safeUnbox maps a null position to 0, so with
        // position null the listener receives onClick(view, 0); with position 5 it receives 5.
        if (mClickListener != null) {
            mClickListener.onClick(view, safeUnbox(mPosition));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
