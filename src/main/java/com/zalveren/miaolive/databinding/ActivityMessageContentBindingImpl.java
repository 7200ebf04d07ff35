/*
 * Binds the messaging layout and wires its one variable, a click listener, to the Button with id
 * bt_send. mapBindings fills seven slots: slots 1 to 5 become the base class fields, slot 0 is the
 * root and slot 6, the bt_send button, stays private here. Two bits in mDirtyFlags, guarded by the
 * instance lock, drive rebinding: 0x1 means the listener changed and 0x2 means a full
 * invalidation. executeBindings sets the listener on bt_send when either bit is set.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hudong.qianmeng.R;

public class ActivityMessageContentBindingImpl extends ActivityMessageContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.input_edit, 4);
        sViewsWithIds.put(R.id.send_button, 5);
        // bt_send is a different view from send_button at index 5; executeBindings gives the click
        // listener to bt_send alone.
        sViewsWithIds.put(R.id.bt_send, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView6;

    public ActivityMessageContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six ids at 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMessageContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast requires that id to have the matching view type in the layout, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ListView) bindings[2]
            , (SwipeRefreshLayout) bindings[3]
            , (EditText) bindings[4]
            , (Button) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies the current listener to bt_send; that listener
        // is null until setClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit, kept apart from the listener's 0x1 bit; both pass the
            // 0x3 mask in executeBindings.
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
        // Id 4 is the id this class uses for the click listener, the same one it gives to
        // notifyPropertyChanged. Other ids return false, which tells the caller the layout has no
        // such variable. A non-listener object passed under id 4 throws ClassCastException.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps a pending 0x2 bit: right after construction the flags are 0x2, and setting
            // a listener makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks about id 4 before the rebind runs.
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
            // Takes and clears both bits in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both bits: flags 0x1 from a listener change or 0x2 from invalidateAll
        // each reach the setter, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView6.setOnClickListener(clickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
