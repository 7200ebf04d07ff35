/*
 * Wires the form's clickable views to one replaceable click listener. The constructor maps 15
 * slots, casts them into the base fields, creates six BindingClickListener objects with source ids
 * 1 to 6 and calls invalidateAll. The first executeBindings sees bit 0x2 and attaches those
 * objects to the submit and save buttons, the three photos and the bottom layout. A click then
 * reaches onItemClick, which reads mClickListener at that moment, so a new listener takes effect
 * without anything being reattached to the views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class FragmentManMadeAuthFinishBindingImpl extends FragmentManMadeAuthFinishBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the views without binding expressions need id entries, here in slots 8 to 14. Slots
        // 1 to 7 are found through their binding tags instead, and slot 0 is the root.
        sViewsWithIds.put(R.id.ll_abroad, 8);
        sViewsWithIds.put(R.id.idcard_type, 9);
        sViewsWithIds.put(R.id.edit_idcard, 10);
        sViewsWithIds.put(R.id.rl_front, 11);
        sViewsWithIds.put(R.id.rl_behind, 12);
        sViewsWithIds.put(R.id.rl_end, 13);
        sViewsWithIds.put(R.id.ll_authsuccess, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each field wraps this binding with a fixed source id so that onItemClick can tell which view
     * fired. They are created once in the constructor and never replaced.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentManMadeAuthFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentManMadeAuthFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.tg.base.view.PhotoView) bindings[4]
            , (com.tg.base.view.PhotoView) bindings[5]
            , (com.tg.base.view.PhotoView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        // Clears the binding tags on the tag-found views after mapBindings has used them to place
        // those views in their slots.
        this.submitButton.setTag(null);
        this.frontPhoto.setTag(null);
        this.behindPhoto.setTag(null);
        this.handPhoto.setTag(null);
        this.authLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 6);
        mCallback5 = new BindingClickListener(this, 4);
        mCallback6 = new BindingClickListener(this, 5);
        mCallback4 = new BindingClickListener(this, 2);
        mCallback2 = new BindingClickListener(this, 3);
        mCallback3 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag and the only bit executeBindings checks, so only
                // invalidateAll, not setClickListener, causes the listeners to be attached.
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
        // 4 is the clickListener variable id, the same id setClickListener passes to
        // notifyPropertyChanged. Any other id returns false, and a value that is not an
        // OnClickListener throws ClassCastException.
        if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x1 is recorded, but executeBindings has no work for it because the click callbacks
        // read this field directly.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setter that runs during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
            this.frontPhoto.setOnClickListener(mCallback2);
            this.behindPhoto.setOnClickListener(mCallback5);
            this.handPhoto.setOnClickListener(mCallback4);
            this.bottomLayout.setOnClickListener(mCallback3);
            this.saveButton.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    // every bound view forwards its click to the current click listener
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies the listener into a local once, so a concurrent setClickListener(null)
        // between the null check and the call cannot cause a NullPointerException. With no
        // listener set, the click is dropped.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
