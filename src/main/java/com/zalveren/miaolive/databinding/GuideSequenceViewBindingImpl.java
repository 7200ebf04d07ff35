/*
 * Binds a one-view layout: the root FrameLayout gets a click callback, and each click is passed on
 * to whatever listener setClickListener last stored. The callback is attached only when the
 * invalidation bit is set, while the listener itself is read at click time, so replacing or
 * clearing it needs no view update.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.click.BindingClickListener;

public class GuideSequenceViewBindingImpl extends GuideSequenceViewBinding implements BindingClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root, found in slot 0; mapBindings is asked for one slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * Bits: 1 means the listener changed and 2 a full invalidation; -1 marks everything pending
     * until the first pass.
     */
    private long mDirtyFlags = -1;

    public GuideSequenceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private GuideSequenceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings attaches a non-null callback.
        this.mCallback0 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 from setClickListener is not tested here; onItemClick looks up the stored listener
        // instead.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback0);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read at click time; a null listener makes the click a no-op, and sourceId is ignored.
        View.OnClickListener clickListener = this.mClickListener;
        boolean clickListenerJavaLangObjectNull;
        if (clickListener != null) {
            clickListenerJavaLangObjectNull = true;
        } else {
            clickListenerJavaLangObjectNull = false;
        }
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, the one executeBindings checks before attaching the callback.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 matches the id notified in setClickListener; other ids return false and store
        // nothing.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the change and requests a rebind, though the new listener is used at the next
            // click either way.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
