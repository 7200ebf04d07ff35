/*
 * Binds the gift-selection layout in three steps. A static id table tells mapBindings which view
 * goes into which array slot, and the constructor casts those slots into fields. A long of dirty
 * bits then records what changed: 0x1 marks the setting flag, 0x2 the click listener and 0x4 a
 * full invalidate. Each setter stores its value, sets its bit, notifies observers and asks for a
 * rebind. executeBindings later takes and clears the bits and pushes the current listener onto the
 * views with ids btn_submit and iv_close.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class DfGiftRoomAnchorSelectBindingImpl extends DfGiftRoomAnchorSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array mapBindings returns, and slot 0 is left for the
        // root. The highest slot is 5, so the constructor asks for an array of size 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp_time, 1);
        sViewsWithIds.put(R.id.rv_gift, 2);
        sViewsWithIds.put(R.id.et_gift_number, 3);
        sViewsWithIds.put(R.id.btn_submit, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final ImageView mboundView5;

    public DfGiftRoomAnchorSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DfGiftRoomAnchorSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Spinner) bindings[1]
            , (RecyclerView) bindings[2]
            , (EditText) bindings[3]);
        // The root's tag is cleared, and setRootTag then records this binding on the root view
        // before invalidateAll schedules the first bind.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView5 = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits with only the invalidate bit 0x4. This also overwrites the
            // field's all-ones starting value: Java runs that initializer before the constructor
            // body, even though the field is declared last.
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
        // An unknown id returns false and leaves the state untouched. Id 8 unboxes the value, so
        // passing null for it throws a NullPointerException.
        if (8 == variableId) {
            setIsSetting((Boolean) variable);
        }
        else if (11 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSetting(boolean IsSetting) {
        this.mIsSetting = IsSetting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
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
            // Reading and clearing the bits under one lock means a setter that runs during this
            // pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // The mask 0x6 covers the listener bit and the invalidate bit. After setOnClick the flags
        // are 0x2, and 0x2 & 0x6 = 2, so both views get the listener. A lone setIsSetting gives
        // 0x1 & 0x6 = 0, so no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView4.setOnClickListener(onClick);
            this.mboundView5.setOnClickListener(onClick);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
