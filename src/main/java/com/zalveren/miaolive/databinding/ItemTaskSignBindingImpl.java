/*
 * Binds a sign-in item layout whose clickable icon passes clicks, together with the item's
 * position, to an OnItemClickListener. setVariable routes variable ids 14 and 4 to setPosition and
 * setListener. Each setter stores its value, sets its own dirty bit and schedules a rebind.
 * executeBindings reads and clears the flags under the lock, and only the full-rebind bit 0x4 set
 * by invalidateAll attaches the click handler to signIcon. onItemClick reads the position and
 * listener when the click happens, so later setter calls take effect without reattaching anything.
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

public class ItemTaskSignBindingImpl extends ItemTaskSignBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Slot 1 is absent from this table: mapBindings finds signIcon by its binding tag rather
        // than by id, which is why the constructor clears its tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_day, 2);
        viewIdMap.put(R.id.tv_sign_bg, 3);
        viewIdMap.put(R.id.iv_sign_current_day, 4);
        viewIdMap.put(R.id.iv_sign_coin_state, 5);
        viewIdMap.put(R.id.tv_coin_num, 6);
        viewIdMap.put(R.id.view_sign_progress1, 7);
        viewIdMap.put(R.id.view_sign_progress2, 8);
        viewIdMap.put(R.id.view_grey_dot, 9);
        viewIdMap.put(R.id.iv_progress_dot, 10);
    }

    /**
     * Holds -1 until invalidateAll sets 0x4. Bit 0x1 marks the position, 0x2 the listener and 0x4
     * a full rebind.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        @Nullable
        private final android.view.View.OnClickListener mCallback4;

    public ItemTaskSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns 11 slots: the root at 0, signIcon at 1 and the mapped views at 2 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ItemTaskSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so slot 10 comes first and
        // the icon at slot 1 comes fourth.
        super(bindingComponent, root,0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The icon and the root carried tags only so mapBindings could find them, so both tags are
        // cleared.
        this.signIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 1);
        // The 0x4 flag set here is what makes executeBindings attach mCallback4, so this call
        // comes after the callback is created.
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
        // Ids 14 and 4 select position and listener, and a value of another type throws
        // ClassCastException at the cast. Any other id is left unset and reported with false.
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
        // Stores the value in the field that onItemClick reads, so the next click sees it even
        // though executeBindings does nothing for bit 0x1.
        this.Position = Position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable com.zalveren.miaolive.base.OnItemClickListener Listener) {
        // A null listener is allowed; clicks then reach onItemClick but call nothing.
        this.Listener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // the click listener is attached only on a full rebind
        if (((dirtyFlags & 0x4L) != 0)) {
            this.signIcon.setOnClickListener(mCallback4);
        }
    }

        /**
         * Ignores sourceId because only one view is wired to this callback. If the listener is
         * non-null, it receives the clicked view and Position exactly as the field holds it.
         */
        @Override
        public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
            // Position
            java.lang.Integer Position = this.Position;
            // Listener
            com.zalveren.miaolive.base.OnItemClickListener Listener = this.Listener;
            // Listener != null
            boolean ListenerJavaLangObjectNull = (Listener) != (null);
            if (ListenerJavaLangObjectNull) {
                Listener.onClick(callbackArg_0, Position);
            }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never trigger a rebind.
        return false;
    }
}
