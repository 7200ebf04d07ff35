/*
 * Applies one click listener to three images and to an included head binding on a user center
 * screen, and drives rebinding of that head and of the follow layout stub. setClickListener stores
 * the listener and sets a dirty bit; invalidateAll sets the full-refresh bit. executeBindings
 * reads and clears the bits, reapplies the listener when either bit is set, then rebinds the head
 * and, once it has been inflated, the stub's binding. A change reported by the head binding alone
 * only triggers that child rebind.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class UserCenterActivityBindingImpl extends UserCenterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        // There are twelve slots. The head layout is included inside slot 1, the sticky layout,
        // and takes slot 5; slots 6 to 11 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"anchor_detail_head_layout"},
            new int[] {5},
            new int[] {R.layout.anchor_detail_head_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
        sViewsWithIds.put(R.id.cs_toolbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.vs_follow_layout, 11);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public UserCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 for the head binding. The casts follow the superclass
        // parameter order, and slot 11, a ViewStub, is wrapped in a ViewStubProxy.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.zalveren.miaolive.databinding.AnchorDetailHeadLayoutBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.app.ui.view.StickyLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            );
        this.imgGuize.setTag(null);
        this.imgGuize1.setTag(null);
        this.mContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stickyLayout.setTag(null);
        // Linking the proxy to this binding gives the stub's future binding a containing binding.
        this.vsFollowLayout.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit, and it also falls inside the 0x6 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        layoutHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 marks a new listener, so the next executeBindings reapplies it even without
            // a full refresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the head binding, and changes to it are routed to
                // onHeadChanged.
                return onHeadChanged((com.zalveren.miaolive.databinding.AnchorDetailHeadLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeadChanged(com.zalveren.miaolive.databinding.AnchorDetailHeadLayoutBinding HeadBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Field id 0 sets bit 0x1, which only leads to the head being rebound.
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
        android.view.View.OnClickListener ClickListener = mClickListener;

        // Mask 0x6 covers the listener bit and the full-refresh bit. For example, after
        // setClickListener the flags are 0x2, 0x2 & 0x6 is not zero, and the listeners are set. A
        // head change alone gives 0x1, 0x1 & 0x6 = 0, and the block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imgGuize.setOnClickListener(ClickListener);
            this.imgGuize1.setOnClickListener(ClickListener);
            // The included head binding receives the same listener through its own setter rather
            // than a view method.
            this.layoutHead.setClickListener(ClickListener);
            this.mContainer.setOnClickListener(ClickListener);
        }
        executeBindingsOn(layoutHead);
        // The stub has a binding only after it has been inflated; until then there is nothing to
        // rebind.
        if (vsFollowLayout.getBinding() != null) {
            executeBindingsOn(vsFollowLayout.getBinding());
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
