/*
 * Binds the two-button item to an OnItemClickListener and passes a click on either button along
 * with the stored position. setPosition and setListener, called directly or through setVariable
 * with ids 14 and 4, store the value, set bits 0x1 and 0x2 and schedule a rebind. The constructor
 * builds one BindingClickListener per button, with source ids 1 and 2, and calls invalidateAll.
 * The 0x4 bit from that call is what makes executeBindings attach the listeners. The root layout
 * is kept in the parent's public rootLayout field rather than in a private one.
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

public class ItemUpperWheatVoiceBindingImpl extends ItemUpperWheatVoiceBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Here the name text takes slot 4 and the inner layout slot 5, the reverse of
        // ItemUpperWheatBindingImpl. The buttons at slots 1 and 2 come from binding tags.
        viewIdMap.put(R.id.iv_user_head, 3);
        viewIdMap.put(R.id.tv_name, 4);
        viewIdMap.put(R.id.llRoot, 5);
    }

    private long dirtyFlags = -1L;
        @Nullable
        private final android.view.View.OnClickListener mCallback1;
        @Nullable
        private final android.view.View.OnClickListener mCallback2;

    public ItemUpperWheatVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ItemUpperWheatVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of that table, the layout is cast from slot 5 and the name from slot 4, and the
        // root at slot 0 goes to the parent as rootLayout.
        super(bindingComponent, root,0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.tg.base.view.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.button1.setTag(null);
        this.button2.setTag(null);
        // rootLayout is the parent's field, set by the super call above, so it can be used here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        // Overwrites the initial -1 with 0x4 after both callbacks exist, so the scheduled pass
        // attaches them.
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
        // Other ids return false and leave the state unchanged; a value of the wrong type throws
        // ClassCastException.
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
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.zalveren.miaolive.base.OnItemClickListener Listener) {
        // A null listener is accepted; clicks then reach onItemClick but call nothing.
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed in one locked step, so a setter running mid-pass marks its bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if (((dirtyFlags & 0x4L) != 0)) {
            this.button1.setOnClickListener(mCallback1);
            this.button2.setOnClickListener(mCallback2);
        }
    }

        @Override
        public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
            // Listener
            com.zalveren.miaolive.base.OnItemClickListener mListener = this.mListener;
            // Listener != null
            boolean mListenerJavaLangObjectNull = false;
            // Position
            java.lang.Integer mPosition = this.mPosition;
            // Listener != null
            boolean mListenerJavaLangObjectNull1 = false;



            // Both branches call a non-null listener with the clicked view and the position, so
            // the listener must tell the buttons apart by the view. Any other source id does
            // nothing.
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
