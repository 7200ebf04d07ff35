/*
 * Binds the theme selector item and passes clicks on its selected and switch icons, together with
 * the stored position, to an OnItemClickListener. setVariable sends ids 14 and 4 to the setters,
 * which store the value and set bits 0x1 and 0x2. The constructor's invalidateAll sets 0x4.
 * executeBindings takes and clears the flags, and only a pass with 0x4 set attaches the two
 * BindingClickListener instances. onItemClick tells the icons apart by source id, yet both
 * branches make the same call.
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

public class ItemThemeSelectorBindingImpl extends ItemThemeSelectorBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Only the theme icon and the label are found by id. The selected and switch icons at
        // slots 2 and 1 come from binding tags, hence the setTag(null) calls below.
        viewIdMap.put(R.id.iv_framework_switch_room_theme, 3);
        viewIdMap.put(R.id.tv_room_theme, 4);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        @Nullable
        private final android.view.View.OnClickListener mCallback1;
        @Nullable
        private final android.view.View.OnClickListener mCallback2;

    public ItemThemeSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns five slots: the root at 0, the switch icon at 1, the selected icon at 2, the
        // theme icon at 3 and the label at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private ItemThemeSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is selected, theme, switch, label, so the slots are passed as 2, 3,
        // 1, 4.
        super(bindingComponent, root,0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.selectedIcon.setTag(null);
        this.switchIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // mCallback1 carries source id 1 and mCallback2 carries id 2. executeBindings puts the
        // first on switchIcon and the second on selectedIcon.
        mCallback2 = new BindingClickListener(this, 2);
        // Sets the flags to 0x4 after both callbacks exist, so the first executeBindings pass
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
        // Unknown ids return false and change nothing; a value of the wrong type throws
        // ClassCastException at the cast.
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
        // A later position change needs no rebind for clicks, because onItemClick reads this field
        // when the click happens.
        this.mPosition = Position;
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
        // Takes a snapshot of the flags and zeroes them under the lock, so a setter running
        // meanwhile marks its bit again for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if (((dirtyFlags & 0x4L) != 0)) {
            this.selectedIcon.setOnClickListener(mCallback2);
            this.switchIcon.setOnClickListener(mCallback1);
        }
    }

        /**
         * Source 2 is selectedIcon and source 1 is switchIcon. Both hand the clicked view and the
         * position to a non-null listener, so the listener must tell the icons apart from the view
         * it receives. An unknown id falls through the switch and does nothing.
         */
        @Override
        public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
            // Listener
            com.zalveren.miaolive.base.OnItemClickListener mListener = this.mListener;
            // Position
            java.lang.Integer mPosition = this.mPosition;
            // Listener != null
            boolean mListenerJavaLangObjectNull = false;



            switch(sourceId) {
                case 2: {
                    mListenerJavaLangObjectNull = (mListener) != (null);
                    if (mListenerJavaLangObjectNull) {
                        mListener.onClick(callbackArg_0, mPosition);
                    }
                    break;
                }
                case 1: {
                    mListenerJavaLangObjectNull = (mListener) != (null);
                    if (mListenerJavaLangObjectNull) {
                        mListener.onClick(callbackArg_0, mPosition);
                    }
                    break;
                }
            }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never asks for a rebind.
        return false;
    }
}
