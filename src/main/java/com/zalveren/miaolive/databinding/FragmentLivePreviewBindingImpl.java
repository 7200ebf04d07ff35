/*
 * Binds the live preview screen. mapBindings fills a 25-slot array from the id table, and the
 * constructor casts slots 1-11 into the public fields while keeping slots 0 and 12-24 as private
 * views. setClickListener and setTopPadding each store a value, set a dirty bit and request a
 * rebind. executeBindings later reads and clears the bits, attaches the one listener to all
 * thirteen private controls and applies the padding to the root. Bit 0x1 is the listener, 0x2 the
 * padding and 0x4 a full invalidate.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hudong.qianmeng.R;

public class FragmentLivePreviewBindingImpl extends FragmentLivePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_group, 1);
        sViewsWithIds.put(R.id.image_nine, 2);
        sViewsWithIds.put(R.id.image_seven, 3);
        sViewsWithIds.put(R.id.image_eight, 4);
        sViewsWithIds.put(R.id.image_eleven, 5);
        sViewsWithIds.put(R.id.image_ten, 6);
        sViewsWithIds.put(R.id.image_three, 7);
        sViewsWithIds.put(R.id.image_five, 8);
        sViewsWithIds.put(R.id.image_four, 9);
        sViewsWithIds.put(R.id.image_one, 10);
        sViewsWithIds.put(R.id.image_six, 11);
        // Slots 12-24 are views with no public field. They are mapped so that the shared click
        // listener can be attached to them.
        sViewsWithIds.put(R.id.btn_beauty_face, 12);
        sViewsWithIds.put(R.id.camera, 13);
        sViewsWithIds.put(R.id.exit, 14);
        sViewsWithIds.put(R.id.facebook, 15);
        sViewsWithIds.put(R.id.iv_gift_room, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.local, 18);
        sViewsWithIds.put(R.id.moments, 19);
        sViewsWithIds.put(R.id.qq, 20);
        sViewsWithIds.put(R.id.start, 21);
        sViewsWithIds.put(R.id.wechat, 22);
        sViewsWithIds.put(R.id.weibo, 23);
        sViewsWithIds.put(R.id.zone, 24);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Private handles for slots 12-24, which are the only views executeBindings touches besides
     * the root. All thirteen get the same listener.
     */
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final FrameLayout mboundView13;
    @NonNull
    private final FrameLayout mboundView14;
    @NonNull
    private final FrameLayout mboundView15;
    @NonNull
    private final ImageView mboundView16;
    @NonNull
    private final View mboundView17;
    @NonNull
    private final FrameLayout mboundView18;
    @NonNull
    private final FrameLayout mboundView19;
    @NonNull
    private final FrameLayout mboundView20;
    @NonNull
    private final FrameLayout mboundView21;
    @NonNull
    private final FrameLayout mboundView22;
    @NonNull
    private final FrameLayout mboundView23;
    @NonNull
    private final FrameLayout mboundView24;

    public FragmentLivePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot index in sViewsWithIds, so every mapped id has a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentLivePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView15 = (FrameLayout) bindings[15];
        this.mboundView16 = (ImageView) bindings[16];
        this.mboundView17 = (View) bindings[17];
        this.mboundView18 = (FrameLayout) bindings[18];
        this.mboundView19 = (FrameLayout) bindings[19];
        this.mboundView20 = (FrameLayout) bindings[20];
        this.mboundView21 = (FrameLayout) bindings[21];
        this.mboundView22 = (FrameLayout) bindings[22];
        this.mboundView23 = (FrameLayout) bindings[23];
        this.mboundView24 = (FrameLayout) bindings[24];
        setRootTag(root);
        // Schedules the first full bind. With the flags at 0x4, both the listener and the padding
        // are applied even if neither was set, which gives a null listener and a padding of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is part of both masks in executeBindings, so a full invalidate reapplies
            // everything.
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
        // Id 4 goes to the listener and id 12 to the padding, the same ids passed to
        // notifyPropertyChanged. A value of the wrong type fails on the cast, and any other id
        // returns false.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setTopPadding((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The value is stored before bit 0x1 is set under the lock. Because executeBindings swaps
        // the flags under the same lock, the mark cannot be lost.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 4 is announced and a rebind requested. Calling the setter again before the
        // rebind just ORs the same bit, and the latest listener wins.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTopPadding(@Nullable Integer TopPadding) {
        this.mTopPadding = TopPadding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The padding is read only when executeBindings runs, so several calls before a rebind
        // apply just the last value.
        notifyPropertyChanged(12);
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
            // Flags are copied and cleared under the lock, so a setter called during this pass
            // marks a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // 0x5 means the listener bit or the invalidate bit. For example, after only
        // setTopPadding(24) the flags are 0x2, and 0x2 & 0x5 is 0, so the listeners are left
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView12.setOnClickListener(clickListener);
            this.mboundView13.setOnClickListener(clickListener);
            this.mboundView14.setOnClickListener(clickListener);
            this.mboundView15.setOnClickListener(clickListener);
            this.mboundView16.setOnClickListener(clickListener);
            this.mboundView17.setOnClickListener(clickListener);
            this.mboundView18.setOnClickListener(clickListener);
            this.mboundView19.setOnClickListener(clickListener);
            this.mboundView20.setOnClickListener(clickListener);
            this.mboundView21.setOnClickListener(clickListener);
            this.mboundView22.setOnClickListener(clickListener);
            this.mboundView23.setOnClickListener(clickListener);
            this.mboundView24.setOnClickListener(clickListener);
        }
        Integer topPadding = mTopPadding;
        // 0x6 means the padding bit or the invalidate bit. In the same example 0x2 & 0x6 is 0x2,
        // so the root gets a top padding of 24.
        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null topPadding into 0 instead of throwing.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, safeUnbox(topPadding));
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * narrows the value to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
