/*
 * Wires four password fields to one shared click listener. The constructor collects five views:
 * the root ConstraintLayout in slot 0 and the fields in slots 1 to 4. It builds four
 * BindingClickListener callbacks with source ids 1 to 4 and marks the binding for a full pass.
 * executeBindings attaches the callbacks to the fields on that full pass. Each later click comes
 * back through onItemClick, which reads the current clickListener at that moment. So changing the
 * listener never requires touching the views again.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.click.BindingClickListener;

public class VoicePwViewBindingImpl extends VoicePwViewBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 records a clickListener change and bit 0x2 a full invalidation. The initial -1 (all
     * bits set) counts as pending until invalidateAll in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each callback pairs this binding with the source id shown in its trailing comment.
     * onItemClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback; // 1
    @Nullable
    private final android.view.View.OnClickListener mCallback2; // 2
    @Nullable
    private final android.view.View.OnClickListener mCallback3; // 3
    @Nullable
    private final android.view.View.OnClickListener mCallback4; // 4

    public VoicePwViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the returned array, one slot per collected view. With both tables null,
        // only the views the layout marks for binding are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VoicePwViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so the local field count is 0. The four fields come
        // from slots 1 to 4 in order.
        super(bindingComponent, root, 0, (EditText)bindings[1], (EditText)bindings[2], (EditText)bindings[3], (EditText)bindings[4]
        );
        // Clears the layout tags that were used to locate these views.
        this.firstPwEdit.setTag(null);
        this.secondPwEdit.setTag(null);
        this.thirdPwEdit.setTag(null);
        this.fourthPwEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from the root.
        setRootTag(root);
        // Creation order does not matter. Only the id passed to each callback decides which case
        // of onItemClick runs.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback = new BindingClickListener(this, 1);
        // Sets the flags to 2 so that the first executeBindings attaches the four callbacks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 0x1 is dropped. That loses nothing,
            // because bit 0x1 triggers no work in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only variable accepted. Any other id leaves the state untouched and returns
        // false. A value that is not an OnClickListener makes the cast throw.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the flags and the notification. A click handled after this
        // line already reaches the new listener, even before any rebind runs.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit reattaches callbacks. For example, setClickListener after
        // the first bind leaves the flags at 1, and 1 & 2 is 0, so the views are left alone.
        if ((dirtyFlags & 2) != 0) {
            this.firstPwEdit.setOnClickListener(mCallback);
            this.secondPwEdit.setOnClickListener(mCallback2);
            this.thirdPwEdit.setOnClickListener(mCallback3);
            this.fourthPwEdit.setOnClickListener(mCallback4);
        }
    }

    // every edit field forwards its click to the bound listener
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Ids other than 1 to 4 do nothing. In each case a null listener means the click is
        // dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
