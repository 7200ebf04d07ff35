/*
 * Binds the hide-settings layout: a LinearLayout root, two RelativeLayout rows that take clicks
 * and two switches found by id. Each row gets a BindingClickListener built with this class as
 * callback and id 1 or 2, and onItemClick sends either id to the one listener stored by
 * setClickListener. invalidateAll sets the 0x2 bit that makes executeBindings attach the two
 * listeners. setClickListener sets 0x1 and needs no reattach, because clicks read mClickListener
 * when they happen.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class ActivityUserHideSettingBindingImpl extends ActivityUserHideSettingBinding implements BindingClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The switches take slots 3 and 4; the rows in slots 1 and 2 are mapped without id
        // entries, and slot 0 is the root.
        sViewsWithIds.put(R.id.switch_room, 3);
        sViewsWithIds.put(R.id.switch_enter, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // 密变量，每一个bit代表一个变量
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;

    public ActivityUserHideSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUserHideSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Object...  -> Array
        // super();  0 第三参数  表示变量个数
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[2]  // RelativeLayout
                , (RelativeLayout) bindings[1]  // RelativeLayout
                , (SwitchCompat) bindings[4]  // SwitchCompat
                , (SwitchCompat) bindings[3]  // SwitchCompat
        );
        // layout1 came from slot 2 and layout2 from slot 1, so their names and slot numbers are
        // crossed.
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new BindingClickListener(this, 1);
        clickListener2 = new BindingClickListener(this, 2);
        // dirty
        invalidateAll();
    }

    // both layouts forward their click to the bound click listener
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Ids 1 and 2 share one body, and with no default any other id does nothing; only the View
        // argument tells the rows apart.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // layout1 gets the listener built with id 2 and layout2 the one built with id 1,
            // matching their slots.
            this.layout1.setOnClickListener(this.clickListener2);
            this.layout2.setOnClickListener(this.clickListener1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    // 表示要绑定的变量  刷新数据
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the only accepted variable and is cast to View.OnClickListener; other ids return
        // false.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Sets 0x1 under the lock. executeBindings tests only 0x2, so the pass this triggers
            // changes no views and just clears the flag.
            dirtyFlags |= 0x1L;
        }
        // Notifies under id 4, the same id setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
