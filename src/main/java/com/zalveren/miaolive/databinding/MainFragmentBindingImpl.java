/*
 * Binds the main fragment layout: it shares one click listener across its clickable views and
 * drives the included anchor preview binding and an optional follow stub. setClickListener and
 * invalidateAll set bits in mDirtyFlags, and a change reported by anchorPreview through
 * onFieldChange sets bit 0x1. executeBindings reads and clears the bits, reattaches the listener
 * when bit 0x2 or 0x4 is set, and then runs the child bindings on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to anchorPreview, so the child stays
 * in step with this parent.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class MainFragmentBindingImpl extends MainFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 holds one include, public_anchor_preview_view, whose binding goes in
        // slot 5. The 16 is the number of binding slots and must match the 16 passed to
        // mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0, 
            new String[] {"public_anchor_preview_view"},
            new int[] {5},
            new int[] {R.layout.public_anchor_preview_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids put the untagged views into slots 6 to 15. Slots 1 to 4 are tagged views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.top_layer_layout, 6);
        sViewsWithIds.put(R.id.ll_water, 7);
        sViewsWithIds.put(R.id.layout_cat_house, 8);
        sViewsWithIds.put(R.id.count_view, 9);
        sViewsWithIds.put(R.id.layout_anchor_list, 10);
        sViewsWithIds.put(R.id.tv_family_name, 11);
        sViewsWithIds.put(R.id.anchor_recycleView, 12);
        sViewsWithIds.put(R.id.vs_follow_layout, 13);
        sViewsWithIds.put(R.id.we_cat_game_house, 14);
        sViewsWithIds.put(R.id.wb_cat_house, 15);
    }

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, sViewsWithIds));
    }
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes anchorPreview local field 0, which onFieldChange handles.
        // Slot 13 holds a ViewStub that is wrapped in a ViewStubProxy.
        super(bindingComponent, root, 1
            , (com.zalveren.miaolive.ui.view.AnchorRecyclerView) bindings[12]
            , (com.zalveren.miaolive.ui.view.CountAnimatorView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zalveren.miaolive.ui.view.CatHouseLayout) bindings[8]
            , (com.zalveren.miaolive.databinding.PublicAnchorPreviewViewBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zalveren.miaolive.ui.view.HorizontalSlideLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[13])
            , (android.webkit.WebView) bindings[15]
            , (com.zalveren.miaolive.ui.view.CatHouseGameWebView) bindings[14]
            );
        this.imageMeFans.setTag(null);
        this.imageOpera.setTag(null);
        this.rootLayout.setTag(null);
        this.tvClose.setTag(null);
        this.tvHeader.setTag(null);
        // Links the stub to this binding, so the binding inflated from it can be reached later
        // through getBinding in executeBindings.
        this.vsFollow.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4 and also invalidates the child, so a full refresh
                // reaches the included preview as well.
                mDirtyFlags = 0x4L;
        }
        anchorPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own flags are clear.
        if (anchorPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id accepted; a value that is not an OnClickListener fails the
        // cast.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included binding observes with the same lifecycle as its
        // parent.
        this.anchorPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAnchorPreview((com.zalveren.miaolive.databinding.PublicAnchorPreviewViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the child sets bit 0x1 and returns true; any other id is ignored and
     * returns false.
     */
    private boolean onChangeAnchorPreview(com.zalveren.miaolive.databinding.PublicAnchorPreviewViewBinding AnchorPreview, int fieldId) {
        switch (fieldId) {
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
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        // Mask 0x6 is the listener bit or the full-refresh bit, so a child change alone skips this
        // block. Example: flags 0x1 give 0x1 & 0x6 = 0, and only the child bindings below run. One
        // listener instance serves all five views and receives the clicked View to tell them
        // apart.
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageMeFans.setOnClickListener(clickListener);
            this.imageOpera.setOnClickListener(clickListener);
            this.anchorPreview.setClickListener(clickListener);
            this.tvClose.setOnClickListener(clickListener);
            this.tvHeader.setOnClickListener(clickListener);
        }
        // Runs on every pass whatever the flags are, so the included preview is refreshed whenever
        // the parent binds.
        executeBindingsOn(anchorPreview);
        // getBinding returns null until the stub has been inflated, so the follow layout is only
        // bound after that.
        if (vsFollow.getBinding() != null) {
            executeBindingsOn(vsFollow.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): anchorPreview
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
