/*
 * Renders a FindRank into a rank icon and a title. None of the views is mapped by id, so
 * mapBindings finds them by binding tag: slot 0 is the root, slot 1 the icon and slot 2 the title.
 * setRank sets bit 0 and invalidateAll sets bit 1. executeBindings refreshes when either bit is
 * set, reading the icon and title resource ids from the model and passing them to ImageLoader and
 * the TextView.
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

import com.zalveren.miaolive.model.FindRank;
import com.zalveren.miaolive.util.ImageLoader;

public class FindRankItemBindingImpl extends FindRankItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every bound view here is located through its binding tag rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final ImageView rankIcon;

    @NonNull
    private final TextView rankTitle;

    private long dirtyFlags = -1L;


    public FindRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FindRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rankIcon = (ImageView) bindings[1];
        this.rankIcon.setTag(null);
        this.rankTitle = (TextView) bindings[2];
        this.rankTitle.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Any other id returns false. A value of the wrong type throws ClassCastException from the
        // cast.
        if (9 == variableId) {
            setRank((FindRank) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRank(@Nullable FindRank rank) {
        this.rank = rank;
        synchronized (this) {
            dirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The field is read once, so the whole pass works from one model even if setRank runs
        // again in the meantime.
        FindRank rank = this.rank;
        // Both ids stay 0 when rank is null, so a cleared rank still reaches the views. For
        // example, after setRank(null) the mask is 0b01: the lookup block is skipped, and
        // loadRankIcon and setText both receive 0.
        int titleId = 0;
        int iconId = 0;

        if ((dirtyFlags & 0b11L) != 0 && rank != null) {
            iconId = rank.getRankRes();
            titleId = rank.getRankTitleRes();
        }

        if ((dirtyFlags & 0b11L) != 0) {
            ImageLoader.loadRankIcon(this.rankIcon, iconId);
            this.rankTitle.setText(titleId);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces a full refresh on the first bind after construction, before any rank
            // has been set.
            dirtyFlags = 0b10L;
        }
        requestRebind();
    }

}
