/*
 * Binds the stream diagnostics layout and wires one click listener to three containers.
 * mapBindings fills a 25-slot array: slots 1 to 21 become the parent's public views, and slots 22
 * to 24, holding the changeCdnTv, closeTv and refreshTv ids, stay private here. setOnClick stores
 * the listener, sets bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * bits and, if bit 0x1 or the full-rebind bit 0x2 was set, gives the same listener to all three
 * containers.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class ViewSupertubeKitBindingImpl extends ViewSupertubeKitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_platform_tv, 1);
        sViewsWithIds.put(R.id.play_count_tv, 2);
        sViewsWithIds.put(R.id.stream_url_tv, 3);
        sViewsWithIds.put(R.id.push_node_tv, 4);
        sViewsWithIds.put(R.id.bandwidth_tv, 5);
        sViewsWithIds.put(R.id.push_client_ip_tv, 6);
        sViewsWithIds.put(R.id.delay_tv, 7);
        sViewsWithIds.put(R.id.stream_info_tv, 8);
        sViewsWithIds.put(R.id.resolution_tv, 9);
        sViewsWithIds.put(R.id.fps_tv, 10);
        sViewsWithIds.put(R.id.reset_count_tv, 11);
        sViewsWithIds.put(R.id.reset_value_tv, 12);
        sViewsWithIds.put(R.id.open_push_node_view, 13);
        sViewsWithIds.put(R.id.ip_location_tv, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.total_duration_tv, 16);
        sViewsWithIds.put(R.id.valid_duration_tv, 17);
        sViewsWithIds.put(R.id.primary_ip_tv, 18);
        sViewsWithIds.put(R.id.secondary_ip_tv, 19);
        sViewsWithIds.put(R.id.server_push_ip_tv, 20);
        sViewsWithIds.put(R.id.server_push_definition_tv, 21);
        // These three ids have no public field. Their slots are kept as private FrameLayouts only
        // so executeBindings can attach mOnClick to them.
        sViewsWithIds.put(R.id.changeCdnTv, 22);
        sViewsWithIds.put(R.id.closeTv, 23);
        sViewsWithIds.put(R.id.refreshTv, 24);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 22 to 24 are cast to FrameLayout, so the layout must declare those three ids on
     * FrameLayouts.
     */
    @NonNull
    private final FrameLayout mboundView22;
    @NonNull
    private final FrameLayout mboundView23;
    @NonNull
    private final FrameLayout mboundView24;

    public ViewSupertubeKitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root at 0 plus indices up to the highest mapped one, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewSupertubeKitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[14]
            , (ScrollView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Assigned before invalidateAll, so the first pass finds all three containers set.
        this.mboundView22 = (FrameLayout) bindings[22];
        this.mboundView23 = (FrameLayout) bindings[23];
        this.mboundView24 = (FrameLayout) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so it alone is enough to
     * reapply the current listener.
     */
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

    /**
     * Only id 11 is accepted and sent to setOnClick; other ids return false. The cast lets null
     * through but throws ClassCastException for a value that is not a View.OnClickListener.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and then announces id 11, the same id setVariable accepts. requestRebind
     * schedules the pass that hands the listener to the containers.
     */
    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mOnClick is read after the lock is released. A setter racing this read still leaves its bit
     * set, so a later pass applies the newer listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // Example: after construction the flags are 0x2, and calling setOnClick before the first
        // pass makes them 0x3. Since 0x3 & 0x3 is non-zero, all three containers get the listener
        // in one pass. A pass that starts with flags 0 skips this block and leaves earlier
        // listeners in place. A listener that must tell the three containers apart has to check
        // the clicked view's id.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView22.setOnClickListener(onClick);
            this.mboundView23.setOnClickListener(onClick);
            this.mboundView24.setOnClickListener(onClick);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
