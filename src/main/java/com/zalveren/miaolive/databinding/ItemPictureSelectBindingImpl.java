/*
 * Wires three views of a picture-select item into one click path. Each view gets a
 * BindingClickListener carrying its own source id, and every click comes back to onItemClick.
 * onItemClick then forwards the clicked view and the current position to the bound
 * OnItemClickListener. setPosition and setListener store values and mark dirty bits, but only a
 * full invalidation makes executeBindings attach the listeners.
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
import com.zalveren.miaolive.base.OnItemClickListener;
import com.zalveren.miaolive.click.BindingClickListener;

public class ItemPictureSelectBindingImpl extends ItemPictureSelectBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the state background and the state text are mapped by id, to slots 4 and 5. The
        // root in slot 0 and the views in slots 1 to 3 are found by mapBindings through their
        // layout tags, giving 6 slots.
        VIEWS_WITH_IDS.put(R.id.view_state_bg, 4);
        VIEWS_WITH_IDS.put(R.id.tv_state, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // pending rebind flags
    private long mDirtyFlags = -1L;

    public ItemPictureSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemPictureSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (android.view.View) bindings[4]
        );
        // Clears the tags mapBindings used to find these views and the root.
        this.ivAvatar.setTag(null);
        this.ivBadge.setTag(null);
        this.ivCheckmark.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        // Each listener carries the source id that onItemClick switches on. Per executeBindings,
        // id 1 goes to ivBadge, id 2 to ivAvatar and id 3 to ivCheckmark.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks a full rebind, separate from the 0x1 position bit and the 0x2 listener
            // bit. It is the only bit that makes executeBindings attach the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes variable id 14 to setPosition and id 4 to setListener, and returns false for any
        // other id. A value of the wrong type fails its cast with a ClassCastException.
        if (14 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (4 == variableId) {
            setListener((com.zalveren.miaolive.base.OnItemClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // The field is written before the 0x1 bit and the property notification. The 0x1 bit alone
        // does not make executeBindings reattach any listener.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x2 records the change. Clicks read this.listener at click time, so a new
            // listener takes effect without executeBindings touching the views.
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
        synchronized (this) {
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // re-marks work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x4, so the listeners attach. A
        // later setPosition leaves only 0x1, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivAvatar.setOnClickListener(mCallback2);
            this.ivBadge.setOnClickListener(mCallback1);
            this.ivCheckmark.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // All three cases behave the same way. Each skips the call when no listener is set, and
        // otherwise passes the clicked view with the position, which may be null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                java.lang.Integer position = this.position;
                com.zalveren.miaolive.base.OnItemClickListener listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                java.lang.Integer position = this.position;
                com.zalveren.miaolive.base.OnItemClickListener listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, position);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                java.lang.Integer position = this.position;
                com.zalveren.miaolive.base.OnItemClickListener listener = this.listener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0, position);
                }
                break;
            }
        }
    }
}
