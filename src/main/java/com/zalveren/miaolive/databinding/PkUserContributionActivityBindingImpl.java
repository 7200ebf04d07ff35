/*
 * Binds a contribution screen whose root is the refresh layout and whose only handled click is on
 * the contribution entry image. The constructor creates one forwarding listener that calls back
 * into onItemClick with index 1, rather than pushing each new listener to the view. The first
 * binding pass attaches that forwarder to the entry image. onItemClick reads the current
 * clickListener at click time. Replacing the listener therefore only changes a field and marks bit
 * 0, with no view update.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class PkUserContributionActivityBindingImpl extends PkUserContributionActivityBinding implements com.zalveren.miaolive.click.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stickyLayout, 2);
        sViewsWithIds.put(R.id.pk_contri_bg_iv, 3);
        sViewsWithIds.put(R.id.pk_contri_iv, 4);
        sViewsWithIds.put(R.id.my_sd_head, 5);
        sViewsWithIds.put(R.id.my_anchor_grade_level, 6);
        sViewsWithIds.put(R.id.other_sd_head, 7);
        sViewsWithIds.put(R.id.other_anchor_grade_level, 8);
        sViewsWithIds.put(R.id.my_anchor_name_tv, 9);
        sViewsWithIds.put(R.id.other_anchor_name_tv, 10);
        sViewsWithIds.put(R.id.content_list, 11);
    }
    /**
     * Created once in the constructor and never replaced, so the entry image keeps the same
     * listener object across passes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // bit 0: click listener changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public PkUserContributionActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PkUserContributionActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as refreshLayout, so this class keeps no separate root
        // field.
        super(bindingComponent, root, 0
            , (com.app.ui.view.StickyRecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.tg.base.view.GradeLevelView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.tg.base.view.CircleImageView) bindings[5]
            , (com.tg.base.view.GradeLevelView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.tg.base.view.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.app.ui.view.StickyLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.contributionEntry.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Built after the parent has assigned the views and before invalidateAll, so the scheduled
        // pass finds it ready.
        mCallback2 = new BindingClickListener(this, 1);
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
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-rebind bit matters here. A listener change alone gives 0x1, and 0x1 & 0x2
        // is 0, so the entry image keeps the forwarder, which already reads the new field.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contributionEntry.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        View.OnClickListener clickListener = this.clickListener;
        // A click before any listener is set, or after null is set, is ignored instead of
        // throwing.
        boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
