/*
 * Concrete binding for the chat bottom action panel. It resolves the eleven action views from the
 * inflated layout into the parent's fields and pushes one click listener onto all of them. Setting
 * the listener sets a dirty bit and schedules a rebind. executeBindings later reads and clears the
 * bits under a lock and reassigns the listener to every view if either the listener bit or the
 * invalidate-all bit was set. mDirtyFlags is the only state shared between the setters and the
 * rebind pass.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class ChatBottomHandleBindingImpl extends ChatBottomHandleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array that the constructor reads.
        // For example, R.id.bottom_open_mic goes to slot 2, which is cast to TextView and passed
        // as bottomOpenMic. Slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_handle_mute, 1);
        sViewsWithIds.put(R.id.bottom_open_mic, 2);
        sViewsWithIds.put(R.id.bottom_close_seat, 3);
        sViewsWithIds.put(R.id.bottom_handle_seal, 4);
        sViewsWithIds.put(R.id.bottom_handle_invite, 5);
        sViewsWithIds.put(R.id.bottom_handle_report, 6);
        sViewsWithIds.put(R.id.bottom_handle_send, 7);
        sViewsWithIds.put(R.id.bottom_handle_manager, 8);
        sViewsWithIds.put(R.id.bottom_handle_own, 9);
        sViewsWithIds.put(R.id.kick_out, 10);
        sViewsWithIds.put(R.id.block, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ChatBottomHandleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array: slot 0 for the root plus slots 1 to 11 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatBottomHandleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's own tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind applies the current listener even if
        // setOnClick is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits rather than adding to them. Because executeBindings tests
            // mask 0x3, bit 0x2 alone is enough to reapply the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting for executeBindings.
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
        // Only id 11 is accepted, and it routes to setOnClick. Any other id returns false, telling
        // the caller the variable does not belong to this layout. An object of the wrong type
        // throws ClassCastException.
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
            // Set under the lock because executeBindings reads and clears the same field, possibly
            // on another thread.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told of the change immediately. The views themselves change only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them in one locked step. A setter racing with this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // Mask 0x3 covers the listener bit 0x1 and the invalidate-all bit 0x2. With flags 0x1 from
        // setOnClick or 0x2 from invalidateAll, the test is nonzero and all eleven views receive
        // the listener, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.block.setOnClickListener(onClick);
            this.bottomCloseSeat.setOnClickListener(onClick);
            this.bottomHandleInvite.setOnClickListener(onClick);
            this.bottomHandleManager.setOnClickListener(onClick);
            this.bottomHandleMute.setOnClickListener(onClick);
            this.bottomHandleOwn.setOnClickListener(onClick);
            this.bottomHandleReport.setOnClickListener(onClick);
            this.bottomHandleSeal.setOnClickListener(onClick);
            this.bottomHandleSend.setOnClickListener(onClick);
            this.bottomOpenMic.setOnClickListener(onClick);
            this.kickOut.setOnClickListener(onClick);
        }
    }

    /**
     * Starts with every bit set. Field initializers run before the constructor body, whose
     * invalidateAll call then narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
