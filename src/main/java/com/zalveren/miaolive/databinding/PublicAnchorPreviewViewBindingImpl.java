/*
 * Resolves eight id-tagged views under a LinearLayout root into PublicAnchorPreviewViewBinding and
 * accepts one variable, a click listener. Two dirty bits are used: invalidateAll sets 0x2 at
 * construction, and setClickListener ORs in 0x1; each path requests a rebind. executeBindings
 * takes and clears the whole word under the lock. So after the listener is set on a fresh binding,
 * the flags hold 0x3 until the next rebind zeroes them.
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
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.ui.view.AnchorView;
import com.zalveren.miaolive.ui.view.VideoCircularView;

public class PublicAnchorPreviewViewBindingImpl extends PublicAnchorPreviewViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 match the cast order in the private constructor; slot 0 stays for the root.
        sViewsWithIds.put(R.id.left_icon, 1);
        sViewsWithIds.put(R.id.right_icon, 2);
        sViewsWithIds.put(R.id.info_layout, 3);
        sViewsWithIds.put(R.id.anchor_avatar, 4);
        sViewsWithIds.put(R.id.anchor_view, 5);
        sViewsWithIds.put(R.id.video_circle, 6);
        sViewsWithIds.put(R.id.name_text, 7);
        sViewsWithIds.put(R.id.tv_online_count, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PublicAnchorPreviewViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PublicAnchorPreviewViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (CircleImageView) bindings[4]
            , (AnchorView) bindings[5]
            , (VideoCircularView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any 0x1 bit left by an earlier setClickListener is
            // replaced by 0x2.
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
        // Variable id 4 is routed to setClickListener and is also the id setClickListener reports
        // to notifyPropertyChanged. Any other id returns false. A value that is not a
        // View.OnClickListener throws ClassCastException at the cast.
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
        // A null listener is accepted and stored as is.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORing keeps a bit set by invalidateAll, so a fresh binding moves from 0x2 to 0x3
            // instead of losing it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 4 are told after the field is stored and before the rebind is
        // scheduled.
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
            // Zeroing here clears both bits at once, whichever of them was set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the word to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
