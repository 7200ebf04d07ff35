/*
 * Binds the end-of-live layout. The constructor resolves twelve slots from the inflated tree,
 * passes slots 1-8 up as public fields, and keeps two buttons and a frame layout (slots 9-11) as
 * private click targets. setClickListener and invalidateAll mark dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and puts the one listener on those
 * three views.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class FragmentEndLiveNewBindingImpl extends FragmentEndLiveNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_count_text, 1);
        sViewsWithIds.put(R.id.crash_count_text, 2);
        sViewsWithIds.put(R.id.gift_count_text, 3);
        sViewsWithIds.put(R.id.live_time_text, 4);
        sViewsWithIds.put(R.id.valid_time_text, 5);
        sViewsWithIds.put(R.id.stay_room_view, 6);
        sViewsWithIds.put(R.id.background_image, 7);
        sViewsWithIds.put(R.id.upgrade_anchor_view, 8);
        // Slots 9-11 are the only click targets of this binding, and none of them is exposed as a
        // public field.
        sViewsWithIds.put(R.id.bt_end_room, 9);
        sViewsWithIds.put(R.id.bt_stay_room, 10);
        sViewsWithIds.put(R.id.upgrade_anchor, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView9;
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final FrameLayout mboundView11;

    public FragmentEndLiveNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 covers the root in slot 0 and the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentEndLiveNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (FrameLayout) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView10 = (Button) bindings[10];
        this.mboundView11 = (FrameLayout) bindings[11];
        setRootTag(root);
        // Runs last, after every field is assigned, because the rebind it requests reads
        // mboundView9 to mboundView11.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the click listener. The cast throws if a value of another type is passed under
        // that id.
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
            // OR-ing in 0x1 keeps a pending 0x2 from invalidateAll, so a full refresh is not lost
            // when the listener also changes.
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
            // The snapshot lets the rest of the pass run outside the lock. Setters that come in
            // meanwhile raise new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // Example: the flags are 0x2 after construction, and 0x2 & 0x3 = 2, so the three views are
        // wired. Flags of 0 leave them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView9.setOnClickListener(clickListener);
            this.mboundView10.setOnClickListener(clickListener);
            this.mboundView11.setOnClickListener(clickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
