/*
 * Binds the password-change layout. The constructor resolves six slots from the inflated tree,
 * passes the three EditTexts up and keeps the submit frame and the forget text privately.
 * setOnClick and invalidateAll set dirty bits and request a rebind. executeBindings snapshots and
 * clears the bits under the lock, then gives the listener to the two clickable views and never to
 * the edit fields.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class FragmentEditPasswordBindingImpl extends FragmentEditPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1-3 become the public EditText fields and slots 4-5 become the private click
        // targets. Slot 0 is the root, hence the array size of 6.
        sViewsWithIds.put(R.id.new_password_edit, 1);
        sViewsWithIds.put(R.id.old_password_edit, 2);
        sViewsWithIds.put(R.id.confirm_password_edit, 3);
        sViewsWithIds.put(R.id.submit_bt, 4);
        sViewsWithIds.put(R.id.tv_forget, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final TextView mboundView5;

    public FragmentEditPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView5 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 11 is handled here. Any other id returns false, so the caller knows the
        // value was not taken. A value for id 11 that is not a listener fails the cast.
        if (11 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Copying and clearing inside one lock means that a setOnClick arriving mid-pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView4.setOnClickListener(onClick);
            // Both views share one listener, so the handler must tell them apart, for example by
            // view id.
            this.mboundView5.setOnClickListener(onClick);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
