/*
 * Connects the seventeen child views of a LinearLayout-rooted layout to the fields of
 * ItemMessageVipBinding. The static sViewsWithIds table gives each view id a slot. The constructor
 * runs mapBindings once, casts every slot to its declared class and passes them to the superclass
 * in the same order. No variables or observable fields exist, so setVariable and onFieldChange
 * always return false. The dirty-flag cycle (invalidateAll, hasPendingBindings, executeBindings)
 * only sets and clears one bit and never writes to a view.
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
import com.tg.base.view.PhotoView;
import com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView;

public class ItemMessageVipBindingImpl extends ItemMessageVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_vip_style, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.grade_level, 3);
        sViewsWithIds.put(R.id.iv_rare, 4);
        sViewsWithIds.put(R.id.emoji_view, 5);
        sViewsWithIds.put(R.id.tv_fans_tag, 6);
        sViewsWithIds.put(R.id.right_gif_view, 7);
        sViewsWithIds.put(R.id.user_name_view, 8);
        sViewsWithIds.put(R.id.grade_level_view, 9);
        sViewsWithIds.put(R.id.beautify_view, 10);
        sViewsWithIds.put(R.id.svga_view, 11);
        sViewsWithIds.put(R.id.group_flag_view, 12);
        sViewsWithIds.put(R.id.channel_type_view, 13);
        sViewsWithIds.put(R.id.tv_message, 14);
        sViewsWithIds.put(R.id.iv_headframe, 15);
        sViewsWithIds.put(R.id.stealth, 16);
        // Slots run from 1 to 17 with no gaps, and slot 0 is the root, which is why mapBindings
        // below is asked for 18 entries. For example, R.id.stealth sits at slot 16 and arrives as
        // the TextView parameter stealth.
        sViewsWithIds.put(R.id.emoji_webp_view, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ItemMessageVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemMessageVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, which is why
        // onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (PhotoView) bindings[1]
            , (TextView) bindings[2]
            , (com.tg.base.view.GradeLevelView) bindings[3]
            , (ImageView) bindings[4]
            , (com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView) bindings[5]
            , (TextView) bindings[6]
            , (PhotoView) bindings[7]
            , (TextView) bindings[8]
            , (GradeLevelView) bindings[9]
            , (ImageView) bindings[10]
            , (com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (EmojiWebpView) bindings[17]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last leaves the binding marked pending until its first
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the same lock that invalidateAll and hasPendingBindings
        // use. A flag set on another thread is therefore either consumed here or left for the next
        // pass. No view is written because nothing is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
