/*
 * Binds the list fragment layout. mapBindings fills an 11-slot array: slots 1 to 6 become the
 * parent's pager, tabs and images, and slots 7 to 10, four FrameLayouts, stay private here.
 * setClickListener stores the listener and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits and, if either was set, gives the same listener to
 * all four containers.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.view.StyleTabLayout;

public class VoiceListFragmentBindingImpl extends VoiceListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.iv_rich, 3);
        sViewsWithIds.put(R.id.iv_anchor, 4);
        sViewsWithIds.put(R.id.iv_voice, 5);
        sViewsWithIds.put(R.id.iv_fans, 6);
        // These four ids get no public field; slots 7 to 10 are kept privately only to receive
        // mClickListener. Each index decides which field holds the container: layout_anchor maps
        // to 7, so it becomes mboundView7.
        sViewsWithIds.put(R.id.layout_anchor, 7);
        sViewsWithIds.put(R.id.layout_fans, 8);
        sViewsWithIds.put(R.id.layout_rich, 9);
        sViewsWithIds.put(R.id.layout_voice, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final FrameLayout mboundView9;
    @NonNull
    private final FrameLayout mboundView10;

    public VoiceListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root at 0 and indices up to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoiceListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager) bindings[1]
            , (StyleTabLayout) bindings[2]
            , (PhotoView) bindings[3]
            , (PhotoView) bindings[4]
            , (PhotoView) bindings[5]
            , (PhotoView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView10 = (FrameLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is caught by the 0x3 mask in executeBindings. A full rebind therefore
            // reapplies the listener even if setClickListener was never called, in which case the
            // containers get null.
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

    /**
     * Accepts only id 4, for setClickListener. Null is passed through and clears the containers'
     * listeners on the next pass.
     */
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        View.OnClickListener clickListener = mClickListener;
        // One shared listener covers all four containers, so it has to branch on the clicked
        // view's id. When the flags are 0 this block is skipped and the earlier listeners stay.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView7.setOnClickListener(clickListener);
            this.mboundView8.setOnClickListener(clickListener);
            this.mboundView9.setOnClickListener(clickListener);
            this.mboundView10.setOnClickListener(clickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
