/*
 * Connects an account row to its click listener. mapBindings collects seven views into slots 1 to
 * 7, and the constructor stores them, creates one click wrapper and calls invalidateAll. The first
 * executeBindings then installs that wrapper on the root LinearLayout. Clicks go to onItemClick,
 * which reads the listener and index at click time, so the setters only record values and raise
 * flags.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.click.BindingClickListener;

public class ItemSwitchAccountBindingImpl extends ItemSwitchAccountBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_idx_text, 1);
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.account_type_text, 3);
        sViewsWithIds.put(R.id.account_name_text, 4);
        sViewsWithIds.put(R.id.current_icon, 5);
        sViewsWithIds.put(R.id.status_icon, 6);
        // Slots follow the superclass constructor's view order. Slot 0 is the root, so mapBindings
        // is given 8.
        sViewsWithIds.put(R.id.login_info_layout, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemSwitchAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSwitchAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.tg.base.view.PhotoView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once and kept in a final field, so every full rebind installs the same listener
        // object.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, separate from the 0x1 index and 0x2 listener bits. Only
            // this bit makes executeBindings set the click listener.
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
        // Id 14 goes to setAccountIndex and id 4 to setAccount. Any other id returns false and
        // stores nothing. A value of the wrong type throws ClassCastException at the cast.
        if (14 == variableId) {
            setAccountIndex((Integer) variable);
        }
        else if (4 == variableId) {
            setAccount((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccountIndex(@Nullable Integer AccountIndex) {
        this.mAccountIndex = AccountIndex;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings cannot clear it
            // unseen. Observers of property 14 are then notified and a pass is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setAccount(@Nullable OnItemClickListener Account) {
        this.mAccount = Account;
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
        // Only the 0x4 bit leads to a view change. After setAccount alone the flags are 0x2, so
        // the test fails and the listener already on the root stays.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A null listener makes the click a no-op. safeUnbox turns a null index into 0, so with no
        // index set the listener receives onClick(view, 0).
        if (mAccount != null) {
            mAccount.onClick(view, safeUnbox(mAccountIndex));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
