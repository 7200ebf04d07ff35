/*
 * Binds the profile-editing layout. The constructor resolves 21 slots from the inflated tree.
 * Slots 1-12 go to the public fields, slot 0 is the root, and slots 13-20 are frame layouts kept
 * privately only to carry clicks. Setting the listener or invalidating sets dirty bits and
 * requests a rebind. executeBindings clears the bits under the lock and, if any were set, installs
 * the one listener on ten views. Nothing else is bound, so text and images are left to the caller.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.online_time_text, 1);
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.nickname_text, 3);
        sViewsWithIds.put(R.id.idx_text, 4);
        sViewsWithIds.put(R.id.sex_text, 5);
        sViewsWithIds.put(R.id.sign_text, 6);
        sViewsWithIds.put(R.id.phone_layout, 7);
        sViewsWithIds.put(R.id.phone_text, 8);
        sViewsWithIds.put(R.id.idx_origin_layout, 9);
        sViewsWithIds.put(R.id.origin_idx_text, 10);
        sViewsWithIds.put(R.id.head_image2, 11);
        sViewsWithIds.put(R.id.audit_status_view, 12);
        // Slots 13-20 exist only as click targets. They have no public field, so their click
        // handling is reachable only through the listener.
        sViewsWithIds.put(R.id.head, 13);
        sViewsWithIds.put(R.id.head2, 14);
        sViewsWithIds.put(R.id.head3, 15);
        sViewsWithIds.put(R.id.idx_layout, 16);
        sViewsWithIds.put(R.id.nickname_layout, 17);
        sViewsWithIds.put(R.id.real_name_layout, 18);
        sViewsWithIds.put(R.id.sex_layout, 19);
        sViewsWithIds.put(R.id.sign_layout, 20);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView13;
    @NonNull
    private final FrameLayout mboundView14;
    @NonNull
    private final FrameLayout mboundView15;
    @NonNull
    private final FrameLayout mboundView16;
    @NonNull
    private final FrameLayout mboundView17;
    @NonNull
    private final FrameLayout mboundView18;
    @NonNull
    private final FrameLayout mboundView19;
    @NonNull
    private final FrameLayout mboundView20;

    public FragmentEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is slot 0 for the root plus the 20 ids above. Adding an id needs a new slot and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (PhotoView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[10]
            , (PhotoView) bindings[11]
            , (FrameLayout) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView17 = (FrameLayout) bindings[17];
        this.mboundView18 = (FrameLayout) bindings[18];
        this.mboundView19 = (FrameLayout) bindings[19];
        this.mboundView20 = (FrameLayout) bindings[20];
        setRootTag(root);
        // The full-refresh bit makes the first pass run, so all ten views get the listener, which
        // is null if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either the listener bit or the full-refresh bit is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 routes to setClickListener; any other id is refused with false.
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
        // Observers of property 4 hear of the change at once, while the views only pick it up on
        // the later bind pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count passed up is 0, so no field
        // change can dirty this binding.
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
        // Either bit is enough. 0x2 from invalidateAll gives 0x2 & 0x3 = 2, and 0x1 from the
        // setter gives 1; both run the same ten assignments.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView13.setOnClickListener(clickListener);
            this.mboundView14.setOnClickListener(clickListener);
            this.mboundView15.setOnClickListener(clickListener);
            this.mboundView16.setOnClickListener(clickListener);
            // idxOriginLayout and phoneLayout are the only public fields wired here. The other
            // public views get no listener from this binding.
            this.idxOriginLayout.setOnClickListener(clickListener);
            this.mboundView17.setOnClickListener(clickListener);
            this.phoneLayout.setOnClickListener(clickListener);
            this.mboundView18.setOnClickListener(clickListener);
            this.mboundView19.setOnClickListener(clickListener);
            this.mboundView20.setOnClickListener(clickListener);
        }
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll lowers this to 0x2 before any pass
     * can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
