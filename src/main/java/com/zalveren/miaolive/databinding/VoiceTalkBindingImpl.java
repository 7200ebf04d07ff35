/*
 * Binds a seat view layout of sixteen views that carries no bound values. A static table maps
 * fifteen view ids to slots 1 to 15, and the root sits in slot 0. The constructor passes every
 * slot to the parent in the parent's parameter order. executeBindings only clears the dirty state,
 * so callers update these views directly through the parent's fields.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;

public class VoiceTalkBindingImpl extends VoiceTalkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example, R.id.iv_seat
        // maps to 3, and the constructor casts bindings[3] to CircleImageView. The slot numbers
        // and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_head, 1);
        sViewsWithIds.put(R.id.iv_view, 2);
        sViewsWithIds.put(R.id.iv_seat, 3);
        sViewsWithIds.put(R.id.pv_voice_head_frame, 4);
        sViewsWithIds.put(R.id.tv_gift_counter_main, 5);
        sViewsWithIds.put(R.id.iv_num, 6);
        sViewsWithIds.put(R.id.iv_lock, 7);
        sViewsWithIds.put(R.id.iv_boss, 8);
        sViewsWithIds.put(R.id.iv_circle, 9);
        sViewsWithIds.put(R.id.iv_mute, 10);
        sViewsWithIds.put(R.id.iv_emoji, 11);
        sViewsWithIds.put(R.id.tv_click_seat, 12);
        sViewsWithIds.put(R.id.tv_name_index, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tv_gift_counter, 15);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public VoiceTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slots 0 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private VoiceTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot numbers. For example,
        // bindings[8] (iv_boss) is the second view passed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tg.base.view.PhotoView) bindings[8]
            , (com.tg.base.view.CircleImageView) bindings[9]
            , (com.zalveren.miaolive.ui.voiceroom.view.EmojiWebpView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.tg.base.view.CircleImageView) bindings[3]
            , (com.tg.base.view.PhotoView) bindings[2]
            , (com.tg.base.view.PhotoView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[1]
            );
        // Only the root's tag is cleared. Every other view is found through the id table.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. The next executeBindings clears it.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings report false after one pass. No view is
        // changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
