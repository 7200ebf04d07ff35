/*
 * Binds the lottery result dialog layout: a root ConstraintLayout and a close TextView whose click
 * dismisses the current dialog fragment. The constructor builds one click listener with this
 * binding as its callback and source id 1. executeBindings attaches that listener only when the
 * full-refresh bit 0x2 is set. setDialogFragment only records the fragment and bit 0x1, and no
 * view depends on that bit, because onItemClick reads mDialogFragment at the moment of the click.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.click.BindingClickListener;

public class LotteryRstFragmentBindingImpl extends LotteryRstFragmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; both views come from tagged slots 0 and 1, which matches
        // the array size of 2 passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView closeView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;

    public LotteryRstFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private LotteryRstFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeView = (android.widget.TextView) bindings[1];
        this.closeView.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings reads, so this is the only path that
                // attaches the close listener.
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
        // 6 is the only variable id accepted; a value that is not a LotteryRstDialogFragment fails
        // the cast with ClassCastException.
        if (6 == variableId) {
            setDialogFragment((com.zalveren.miaolive.ui.fragment.LotteryRstDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogFragment(@Nullable com.zalveren.miaolive.ui.fragment.LotteryRstDialogFragment DialogFragment) {
        this.mDialogFragment = DialogFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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

        // Tests only bit 0x2. A new fragment (bit 0x1) needs no view change, since the listener
        // looks up the fragment when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeView.setOnClickListener(closeClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // dialogFragment
        com.zalveren.miaolive.ui.fragment.LotteryRstDialogFragment dialogFragment = mDialogFragment;
        // dialogFragment != null
        boolean dialogFragmentJavaLangObjectNull = false;


        // sourceId is not checked because this binding creates only one listener. With no fragment
        // set, the click does nothing.
        dialogFragmentJavaLangObjectNull = (dialogFragment) != (null);
        if (dialogFragmentJavaLangObjectNull) {




            dialogFragment.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
