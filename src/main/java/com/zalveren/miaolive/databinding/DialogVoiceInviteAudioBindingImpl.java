/*
 * Binds the voice invite dialog and attaches one caller-supplied click listener to primaryTextView
 * and secondaryTextView. setClickListener stores the listener and raises dirty bit 1, and
 * invalidateAll raises bit 2. executeBindings takes and clears the flags under the lock, then sets
 * the listener on both views when either bit is set. The head image and content views are found by
 * id in slots 3 and 4, while the two text views in slots 1 and 2 are found by their binding tags.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;

public class DialogVoiceInviteAudioBindingImpl extends DialogVoiceInviteAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_content, 4);
    }

    public DialogVoiceInviteAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVoiceInviteAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order puts the iv_content view, slot 4, before iv_head, slot 3, with
        // the two tagged text views after them.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two text views carry binding tags that mapBindings uses; clearing them afterwards
        // leaves plain views.
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // notifyPropertyChanged(4) tells property observers that the clickListener variable
        // changed; the id matches the one setVariable accepts.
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
        View.OnClickListener clickListener = this.clickListener;

        // Example: setClickListener(null) raises bit 1, 1 & 3 is non-zero, and both text views get
        // a null listener, which removes their click handling.
        if ((dirtyFlags & 3) != 0) {
            this.primaryTextView.setOnClickListener(clickListener);
            this.secondaryTextView.setOnClickListener(clickListener);
        }
    }
}
