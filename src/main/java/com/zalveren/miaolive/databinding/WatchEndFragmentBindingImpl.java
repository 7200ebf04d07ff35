/*
 * Binds a layout rooted at a ConstraintLayout to a single variable, a click listener, which is
 * attached to three views. The public constructor maps the root's views into a 13-slot array and
 * passes them to the base class. setClickListener stores the listener, sets a dirty bit and
 * requests a rebind. executeBindings later copies the listener onto the views. The setters and
 * executeBindings share one dirty-flag word, and every access to it holds the object's lock.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;

public class WatchEndFragmentBindingImpl extends WatchEndFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Views found by ID go into slots 4 to 12 of the bindings array. Slots 0 to 3 hold the
        // root and the three bound views, which mapBindings locates by their binding tags.
        VIEW_IDS.put(R.id.title, 4);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.ll_info, 5);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.tv_name, 6);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.tv_idx, 7);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.tv_follow_tip, 8);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.iv_color_bar, 9);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.sd_head, 10);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.ll_time, 11);
        VIEW_IDS.put(com.hudong.qianmeng.R.id.tv_time, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a changed click listener and 0x2 marks a full invalidation. The constructor's
     * call to invalidateAll replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1;

    public WatchEndFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 13 is the largest slot index, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES_LAYOUTS, VIEW_IDS));
    }

    private WatchEndFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means nothing is observed, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[11]
                , (CircleImageView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
        );
        // These resets clear the tags that let mapBindings find these views.
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionTextView.setTag(null);
        this.secondaryActionTextView.setTag(null);
        setRootTag(root);
        // This schedules the first binding pass, so the listener, null until it is set, is applied
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setClickListener reports. Any other id
        // returns false, and a value of another type makes the cast throw ClassCastException.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // The field is written before the flag is set, so the next executeBindings reads the new
        // listener.
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // The flags are taken and cleared under the lock, so a setter that runs meanwhile sets a
        // fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // This runs on a listener change (0x1) or a full invalidation (0x2). A null listener
        // removes any earlier one from the three views.
        if ((dirtyFlags & 0x3) != 0) {
            this.button.setOnClickListener(clickListener);
            this.actionTextView.setOnClickListener(clickListener);
            this.secondaryActionTextView.setOnClickListener(clickListener);
        }
    }

}
