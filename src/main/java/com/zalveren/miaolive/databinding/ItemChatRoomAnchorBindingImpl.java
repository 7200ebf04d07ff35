/*
 * Connects an ItemChatRoomAnchorBinding to its inflated root and routes clicks from five inner
 * views to a caller-supplied OnItemClickListener. mapBindings fills seven slots, and the
 * constructor casts them and creates one BindingClickListener. executeBindings attaches that
 * listener to views 2 to 6 only when it sees the full-invalidate bit. setPos and setL store values
 * that are read only at click time, so later changes take effect without attaching the listener
 * again.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.click.BindingClickListener;

public class ItemChatRoomAnchorBindingImpl extends ItemChatRoomAnchorBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 feeds topRoot, and slots 2 to 6 become the private mboundView fields that receive
        // the click listener.
        sViewsWithIds.put(R.id.top_root, 1);
        sViewsWithIds.put(R.id.include_status_3, 2);
        sViewsWithIds.put(R.id.iv_optimum, 3);
        sViewsWithIds.put(R.id.root_view, 4);
        sViewsWithIds.put(R.id.root_view2, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView2;
    @NonNull
    private final CircleImageView mboundView3;
    @NonNull
    private final ConstraintLayout mboundView4;
    @NonNull
    private final ConstraintLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * One listener instance, created once in the constructor, is shared by all five clickable
     * views.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemChatRoomAnchorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemChatRoomAnchorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView3 = (CircleImageView) bindings[3];
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView6 = (TextView) bindings[6];
        setRootTag(root);
        // Built before invalidateAll so that the first binding pass has a non-null listener to
        // attach; the source id 1 is passed on, but onItemClick ignores it.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 means a full rebind. setPos and setL use 0x1 and 0x2, so a full invalidate
            // is the only path that attaches listeners.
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
        // The ids 14 and 4 are the same ones each setter passes to notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false.
        if (14 == variableId) {
            setPos((Integer) variable);
        }
        else if (4 == variableId) {
            setL((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPos(@Nullable Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setL(@Nullable OnItemClickListener L) {
        this.mL = L;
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
        // Only the 0x4 bit matters here. After setPos(3) the flags are 0x1, so this block is
        // skipped, and the listener that is already attached reports 3 on the next click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // A click with no listener set is ignored. safeUnbox turns a null mPos into 0, so the
        // listener then receives position 0.
        if (mL != null) {
            mL.onClick(view, safeUnbox(mPos));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
