/*
 * Binds a guard list row. setPosition and setListener store values under dirty bits 0x1 and 0x2.
 * The first pass after invalidation puts one shared click listener on the row root and on two
 * extra views held only in this class. Any of those clicks reports the view and the current
 * position to the stored listener, and the dirty mask is guarded by the instance lock.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.GradeLevelView;
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.click.BindingClickListener;

public class MeGuardListItemBindingImpl extends MeGuardListItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 1);
        sViewsWithIds.put(R.id.sex_text, 2);
        sViewsWithIds.put(R.id.sex_icon, 3);
        sViewsWithIds.put(R.id.grade_level_view, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.guard_icon, 6);
        sViewsWithIds.put(R.id.guard_level_text, 7);
        // Slots 8 and 9 hold views that the abstract binding does not expose. They are kept as
        // private fields below.
        sViewsWithIds.put(R.id.charge_action, 8);
        sViewsWithIds.put(R.id.tv_weixin_btn, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Typed as plain View, because this class only attaches a click listener to it.
     */
    @NonNull
    private final View chargeAction;
    @NonNull
    private final View tvWeixinBtn;

    public MeGuardListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine ids use slots 1 to 9 and the root uses slot 0, hence 10 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MeGuardListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PhotoView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (GradeLevelView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both extra views are read from the same array before the callback is built, so they
        // exist when the first pass attaches it.
        this.chargeAction = (View) bindings[8];
        this.tvWeixinBtn = (View) bindings[9];
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies above both setter bits, so only invalidateAll sets it. It gates listener
            // attachment in executeBindings.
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
        // Id 14 selects setPosition and id 4 selects setListener. Other ids return false
        // untouched, and a mistyped value throws ClassCastException.
        if (14 == variableId) {
            setPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // After setPosition alone the mask is 0x1. The next pass sees 0x1 & 0x4 == 0 and
            // reattaches nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x2 also skips reattachment, since the click path reads mListener
            // directly.
            mDirtyFlags |= 0x2L;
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
        // The first pass after invalidateAll carries 0x4, so the root and both extra views receive
        // mCallback1. Later passes keep those listeners.
        if ((dirtyFlags & 0x4L) != 0) {
            // All three views share one callback with source id 1, and onItemClick ignores
            // sourceId. Only the passed view tells the three apart.
            this.mboundView0.setOnClickListener(mCallback1);
            this.chargeAction.setOnClickListener(mCallback1); // renew and contact hand their view on to the listener
            this.tvWeixinBtn.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The listener and position are read at click time. A null listener drops the click, and a
        // null position reaches the listener as 0 through safeUnbox.
        if (mListener != null) {
            mListener.onClick(view, safeUnbox(mPosition));
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
