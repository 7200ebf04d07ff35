/*
 * Binds the message home layout. Its slot 1 container holds an included system-message layout,
 * whose own child binding sits in slot 2. setClickListener records bit 0x2 and requests a rebind;
 * executeBindings then forwards the listener to the child and runs the child's pending bindings.
 * The child is also tracked as local field 0, so a change it reports sets bit 0x1. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach the child as well as this binding.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tg.base.view.CircleImageView;

public class FragmentImHomeMessageBindingImpl extends FragmentImHomeMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 14 slots. setIncludes records that the container in slot 1 holds one
        // include, layout_system_message, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_system_message"},
            new int[] {2},
            new int[] {com.hudong.qianmeng.R.layout.layout_system_message});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3, since 0 is the root, 1 the tagged container and 2 the included
        // binding.
        sViewsWithIds.put(com.hudong.qianmeng.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.tv_total_read, 4);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.rl_messagetype_lottery, 5);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.iv_lottery_msg, 6);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.iv_unread_lottery, 7);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.tv_sysytem_title_lottery, 8);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.tv_sysytem_content_lottery, 9);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.rl_chat_list, 10);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.iv_title_head, 11);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.tv_chat_title, 12);
        sViewsWithIds.put(com.hudong.qianmeng.R.id.rc_list_message, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentImHomeMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentImHomeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included binding, so its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (LayoutSystemMessageBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (CircleImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag on the slot 1 container after mapping.
        this.linearLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything invalid; it is within mask 0x6, so the first pass forwards
                // the listener even while it is still null.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full rebind of this binding also refreshes the
        // included layout.
        systemMessage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since executeBindings runs the child's
        // bindings.
        if (systemMessage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the child tied to the same lifecycle as this binding.
        systemMessage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of clickListener. A value that is not an OnClickListener throws
        // ClassCastException, while null is accepted.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // OR keeps other pending bits such as 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onSystemMessageChanged((LayoutSystemMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSystemMessageChanged(LayoutSystemMessageBinding SystemMessage, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets 0x1 and returns true to report the change as
            // relevant, and any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x6 covers a listener change or a full invalidate but not 0x1. A change reported by
        // the child alone (dirty 0x1) skips this call and only runs the child's bindings.
        if ((dirtyFlags & 0x6L) != 0) {
            this.systemMessage.setClickListener(clickListener);
        }
        // Runs on every pass whatever the flags, so the child's own pending bindings are applied
        // along with this binding's.
        executeBindingsOn(systemMessage);
    }
    // dirty flag: 0x1 included system message changed, 0x2 click listener changed, 0x4 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
