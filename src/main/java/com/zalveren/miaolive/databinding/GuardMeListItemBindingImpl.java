/*
 * Binds a guard list item whose only bound view is userLevel, a text view that gets its click
 * callback attached after each full invalidation. The setters store the index and the item
 * listener, and onItemClick reads them only when a click arrives, so changing either needs no view
 * update; executeBindings acts only on the invalidation bit. A click goes through mCallback1 to
 * onItemClick, which forwards the clicked view and the current index to the listener if one is
 * set.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.click.BindingClickListener;
import com.zalveren.miaolive.ui.view.UserStatusView;

public class GuardMeListItemBindingImpl extends GuardMeListItemBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Created empty in its declaration and filled by the static block below, which runs after it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor with this instance as callback and source id 1, so the same
     * object is reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits: 1 means the index changed, 2 the listener changed and 4 a full invalidation; -1 marks
     * everything pending until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Ids fill slots 2 to 12; slot 1 is userLevel, found by tag rather than id, and slot 0 is
        // the root, which makes 13 slots.
        sViewsWithIds.put(R.id.user_head, 2);
        sViewsWithIds.put(R.id.layout_head_name, 3);
        sViewsWithIds.put(R.id.user_nick, 4);
        sViewsWithIds.put(R.id.cl, 5);
        sViewsWithIds.put(R.id.user_sex, 6);
        sViewsWithIds.put(R.id.user_grade_level, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_guard_level, 9);
        sViewsWithIds.put(R.id.tv_remain_time, 10);
        sViewsWithIds.put(R.id.iv_guard_icon, 11);
        sViewsWithIds.put(R.id.tv_weixin, 12);
    }

    public GuardMeListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GuardMeListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor; slot 1 becomes userLevel and slot 2
        // becomes userHead.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (UserStatusView) bindings[8]
            , (TextView) bindings[12]
            , (GradeLevelView) bindings[7]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // userLevel's tag is cleared because mapBindings found it by tag in slot 1.
        this.userLevel.setTag(null);
        setRootTag(root);
        // Created after the superclass fields exist and before invalidateAll, so the first
        // executeBindings has a callback to attach.
        this.mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests bit 4, so only a full invalidation attaches the click
                // callback again.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 4 match the ids notified by setIndex and setOnItemClickListener; other ids
        // return false.
        if (14 == variableId) {
            setIndex((Integer) variable);
        } else if (4 == variableId) {
            setOnItemClickListener((OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIndex(@Nullable Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Sets bit 1, which executeBindings does not test; the new index takes effect at the
            // next click.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 2 likewise leads to a rebind that writes nothing, and onItemClick picks up the
            // new listener.
            this.mDirtyFlags |= 2;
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs only after invalidateAll (bit 4); a change to the index or the listener alone skips
        // this write.
        if ((dirtyFlags & 4) != 0) {
            this.userLevel.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Read at click time so the latest setIndex and setOnItemClickListener values are used; a null
        // listener makes the click do nothing, and a null index is passed through as is.
        Integer mIndex = this.mIndex;
        OnItemClickListener mListener = this.mListener;
        boolean mListenerJavaLangObjectNull;
        if (mListener != null) {
            mListenerJavaLangObjectNull = true;
        } else {
            mListenerJavaLangObjectNull = false;
        }
        if (mListenerJavaLangObjectNull) {
            // Forwards the view and the index; for example, after setIndex(3) a click calls
            // onClick(view, 3), and sourceId is ignored.
            mListener.onClick(callbackArg_0, mIndex);
        }
    }
}
