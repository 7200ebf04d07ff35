/*
 * Binds the anchor detail header, where one click listener variable is attached to two views,
 * clickableLayout and clickableText. Bit 0x1 marks a new listener and bit 0x2 marks a full
 * invalidate. executeBindings installs the current listener on both views when either bit is set.
 * The header's other views are only located by id and are given no bound values.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;

public class AnchorDetailHeadLayoutBindingImpl extends AnchorDetailHeadLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression fill slots 3 to 12; slots 0 to 2 hold the tagged
     * root, clickableLayout and clickableText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_video_head, 3);
        sViewsWithIds.put(R.id.bvp_head, 4);
        sViewsWithIds.put(R.id.iv_live, 5);
        sViewsWithIds.put(R.id.tv_live, 6);
        sViewsWithIds.put(R.id.ll_user_sign, 7);
        sViewsWithIds.put(R.id.img_areaId, 8);
        sViewsWithIds.put(R.id.iv_user_signing, 9);
        sViewsWithIds.put(R.id.tv_sign, 10);
        sViewsWithIds.put(R.id.tv_nick_name, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
    }
    private long mDirtyFlags = -1L;

    public AnchorDetailHeadLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, 0 to 12, which matches the highest slot index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AnchorDetailHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so no change to any observable ever triggers a rebind
        // here; only the setter and invalidateAll do.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.tg.base.view.PhotoView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.zalveren.miaolive.ui.view.AnchorStatusView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these three views.
        this.clickableLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.clickableText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls under mask 0x3, so the first pass installs the listener, even when it
                // is still null.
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
        // Only id 4 is known to this layout; any other id returns false.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickCallback) {
        this.clickCallback = ClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every notification is ignored.
        switch (localFieldId) {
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
        android.view.View.OnClickListener clickCallback = this.clickCallback;

        // A null listener is also installed here, which leaves both views without a click handler.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clickableLayout.setOnClickListener(clickCallback);
            this.clickableText.setOnClickListener(clickCallback);
        }
    }
}
