/*
 * Binds an item with two buttons and passes either button's click, together with the item's
 * position, to an OnItemClickListener. setVariable routes ids 14 and 4 to setPosition and
 * setListener, which store the value and set dirty bits 0x1 and 0x2 before scheduling a rebind.
 * The constructor creates one BindingClickListener per button and calls invalidateAll. The 0x4 bit
 * that invalidateAll sets is the only one that makes executeBindings attach the listeners.
 * onItemClick reads the listener and position when the click happens and branches on the source
 * id.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class ItemUpperWheatBindingImpl extends ItemUpperWheatBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slots 1 and 2 are absent because mapBindings finds the buttons by binding tag. The
        // avatar, inner layout and name are found by id at slots 3, 4 and 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_user_head, 3);
        viewIdMap.put(R.id.llRoot, 4);
        viewIdMap.put(R.id.tv_name, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        @Nullable
        private final android.view.View.OnClickListener mCallback3;
        @Nullable
        private final android.view.View.OnClickListener mCallback4;

    public ItemUpperWheatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns six slots, with the root ConstraintLayout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ItemUpperWheatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot numbers match the parent's parameter order, 1 to 5.
        super(bindingComponent, root,0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.tg.base.view.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 2);
        // mCallback4 carries source id 2 and mCallback3 carries id 1, so the field numbers do not
        // match the ids they send.
        mCallback3 = new BindingClickListener(this, 1);
        // Replaces the initial all-bits -1 with 0x4 and schedules the first pass, which attaches
        // the two callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 4 are the only ones accepted. Other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (14 == variableId) 
{
            setPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) 
{
            setListener((com.zalveren.miaolive.base.OnItemClickListener) variable);
        }
        else 
{
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        // Bit 0x1 only marks the binding as pending: executeBindings does nothing for it, and the
        // click handler picks up the new position on its own.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.zalveren.miaolive.base.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass marks its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if (((dirtyFlags & 0x4L) != 0)) {
            // button1 sends source id 1 and button2 sends id 2 to onItemClick.
            this.button1.setOnClickListener(mCallback3);
            this.button2.setOnClickListener(mCallback4);
        }
    }

        @Override
        public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
            // Listener
            com.zalveren.miaolive.base.OnItemClickListener mListener = this.mListener;
            // Listener != null
            boolean mListenerJavaLangObjectNull1 = false;
            // Position
            java.lang.Integer mPosition = this.mPosition;
            // Listener != null
            boolean mListenerJavaLangObjectNull = false;



            // Both branches call the listener the same way, so the listener must use the passed
            // view to tell button1 from button2. A null listener, or a source id other than 1 or
            // 2, does nothing.
            switch(sourceId) {
                case 1: {
                    mListenerJavaLangObjectNull = (mListener) != (null);
                    if (mListenerJavaLangObjectNull) {
                        mListener.onClick(callbackArg_0, mPosition);
                    }
                    break;
                }
                case 2: {
                    mListenerJavaLangObjectNull1 = (mListener) != (null);
                    if (mListenerJavaLangObjectNull1) {
                        mListener.onClick(callbackArg_0, mPosition);
                    }
                    break;
                }
            }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }
}
