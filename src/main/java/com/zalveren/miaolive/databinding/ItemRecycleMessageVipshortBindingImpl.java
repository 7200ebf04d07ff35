/*
 * Fills the twenty-five view fields of ItemRecycleMessageVipshortBinding from a layout rooted in a
 * LinearLayout. The static sViewsWithIds table gives each view id an array slot, and mapBindings
 * collects the views in one pass. The constructor casts each slot and passes the views up in field
 * order, keeping slot 0 as the root. Nothing is bound, so setVariable and onFieldChange always
 * return false. invalidateAll, hasPendingBindings and executeBindings only move one dirty bit and
 * never update a view.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView;

public class ItemRecycleMessageVipshortBindingImpl extends ItemRecycleMessageVipshortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.grade_level, 2);
        sViewsWithIds.put(R.id.iv_guard_medal, 3);
        sViewsWithIds.put(R.id.iv_potential, 4);
        sViewsWithIds.put(R.id.iv_rare, 5);
        sViewsWithIds.put(R.id.emoji_view, 6);
        sViewsWithIds.put(R.id.tv_fans_tag, 7);
        sViewsWithIds.put(R.id.user_name_view, 8);
        sViewsWithIds.put(R.id.grade_level_view, 9);
        sViewsWithIds.put(R.id.vip_view, 10);
        sViewsWithIds.put(R.id.vip_green_view, 11);
        sViewsWithIds.put(R.id.beautify_view, 12);
        sViewsWithIds.put(R.id.svga_view, 13);
        sViewsWithIds.put(R.id.group_flag_view, 14);
        sViewsWithIds.put(R.id.channel_type_view, 15);
        sViewsWithIds.put(R.id.tv_message, 16);
        sViewsWithIds.put(R.id.iv_avatar, 17);
        sViewsWithIds.put(R.id.wealth_level, 18);
        sViewsWithIds.put(R.id.iv_headframe, 19);
        sViewsWithIds.put(R.id.stealth, 20);
        sViewsWithIds.put(R.id.emoji_webp_view, 21);
        sViewsWithIds.put(R.id.content_view, 22);
        sViewsWithIds.put(R.id.medal_view, 23);
        sViewsWithIds.put(R.id.potential_view, 24);
        // This table matches the one for ItemRecycleMessageBinding up to slot 20. With no system
        // view, emoji_webp_view takes slot 21 instead of 22, and each later id moves down by one.
        // 25 ids plus the root give the 26 below.
        sViewsWithIds.put(R.id.rare_view, 25);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemRecycleMessageVipshortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemRecycleMessageVipshortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must equal the slot assigned in sViewsWithIds and the parameter position
        // in the superclass constructor. For example, bindings[21] is the view with
        // R.id.emoji_webp_view and is cast to EmojiWebpView.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (com.tg.base.view.GradeLevelView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (GradeLevelView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (EmojiWebpView) bindings[21]
            , (TextView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (ImageView) bindings[25]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requesting a rebind at the end leaves the binding marked pending until its first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        variableSet = false;
        // Always false, because this layout declares no variables to store.
        return variableSet;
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
            // The flags are read and cleared under the same lock used by invalidateAll and
            // hasPendingBindings. A concurrent invalidation is either consumed here or kept for
            // the next pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set, so the binding counts as pending from the moment it exists.
     * invalidateAll narrows the flags to 1, and executeBindings resets them to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
