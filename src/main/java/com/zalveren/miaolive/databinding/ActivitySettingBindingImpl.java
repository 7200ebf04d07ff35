/*
 * Binds the settings screen: a ScrollView root holding sixteen clickable views, plus id-mapped
 * views such as switches, lines and a switch-account row. Each clickable view gets its own
 * BindingClickListener, built with this class as callback and an id from 1 to 16. onItemClick
 * turns each of those ids into a call on the one View.OnClickListener set through setClickListener
 * and passes the clicked view on. dirtyFlags holds two bits: 0x2, set by invalidateAll, makes
 * executeBindings attach the sixteen listeners, and 0x1, set by setClickListener, marks the
 * listener as changed. The listeners read mClickListener only when a click happens, so a listener
 * set later takes effect without anything being re-attached.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements BindingClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 17 to 21 are views found by id, and slot 0 is the root ScrollView; slots 1 to 16
        // are the clickable views, which mapBindings fills without an id entry here.
        sViewsWithIds.put(R.id.hide_line, 17);
        sViewsWithIds.put(R.id.cat_house_switch, 18);
        sViewsWithIds.put(R.id.message_filter, 19);
        sViewsWithIds.put(R.id.update_line, 20);
        sViewsWithIds.put(R.id.ll_switch_account, 21);
    }

    /**
     * Root view from slot 0, held here rather than passed to the base constructor.
     */
    @NonNull
    private final ScrollView scrollView;
    // 密变量，每一个bit代表一个变量
    private long dirtyFlags = -1;
    /**
     * textView3 and textView8 come from slots 3 and 8. The constructor assigns them itself instead
     * of passing them to the base class, and each still gets a click listener.
     */
    @NonNull
    private final TextView textView3;
    @NonNull
    private final TextView textView8;
    /**
     * One listener per clickable view, created once in the constructor and never replaced. The
     * number in each name is the id it was built with, which matches a case in onItemClick.
     */
    @Nullable
    private final View.OnClickListener clickListener16;
    @Nullable
    private final View.OnClickListener clickListener14;
    @Nullable
    private final View.OnClickListener clickListener12;
    @Nullable
    private final View.OnClickListener clickListener10;
    @Nullable
    private final View.OnClickListener clickListener7;
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener15;
    @Nullable
    private final View.OnClickListener clickListener13;
    @Nullable
    private final View.OnClickListener clickListener11;
    @Nullable
    private final View.OnClickListener clickListener9;
    @Nullable
    private final View.OnClickListener clickListener8;
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener2;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: root 0, clickable views 1 to 16, id-mapped views 17 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Object...  -> Array
        // super();  0 第三参数  表示变量个数
        super(bindingComponent, root, 0
                , (TextView) bindings[14]  // TextView
                , (TextView) bindings[1]  // TextView
                , (SwitchCompat) bindings[18]  // SwitchCompat
                , (TextView) bindings[11]  // TextView
                , (TextView) bindings[9]  // TextView
                , (TextView) bindings[4]  // TextView
                , (View) bindings[17]  // View
                , (TextView) bindings[5]  // TextView
                , (LinearLayout) bindings[21]  // LinearLayout
                , (TextView) bindings[16]  // TextView
                , (SwitchCompat) bindings[19]  // SwitchCompat
                , (RelativeLayout) bindings[6]  // RelativeLayout
                , (RelativeLayout) bindings[7]  // RelativeLayout
                , (RelativeLayout) bindings[2]  // RelativeLayout
                , (TextView) bindings[13]  // TextView
                , (TextView) bindings[12]  // TextView
                , (TextView) bindings[15]  // TextView
                , (View) bindings[20]  // View
                , (TextView) bindings[10]  // TextView
        );
        // The tags on the views mapped without ids are cleared after mapping, which leaves those
        // views untagged.
        this.item14.setTag(null);
        this.item1.setTag(null);
        this.item11.setTag(null);
        this.item9.setTag(null);
        this.item4.setTag(null);
        this.item5.setTag(null);
        this.item16.setTag(null);
        // Slot 0 is the root view, cast to ScrollView.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView8 = (TextView) bindings[8];
        this.textView8.setTag(null);
        this.item6.setTag(null);
        this.item7.setTag(null);
        this.item2.setTag(null);
        this.item13.setTag(null);
        this.item12.setTag(null);
        this.item15.setTag(null);
        this.item10.setTag(null);
        setRootTag(root);
        // listeners
        clickListener16 = new BindingClickListener(this, 16);
        // All views are assigned before the listeners are built, and invalidateAll runs last. The
        // 0x2 bit is therefore set only once every field that executeBindings uses exists.
        clickListener14 = new BindingClickListener(this, 14);
        clickListener12 = new BindingClickListener(this, 12);
        clickListener10 = new BindingClickListener(this, 10);
        clickListener7 = new BindingClickListener(this, 7);
        clickListener5 = new BindingClickListener(this, 5);
        clickListener3 = new BindingClickListener(this, 3);
        clickListener1 = new BindingClickListener(this, 1);
        clickListener15 = new BindingClickListener(this, 15);
        clickListener13 = new BindingClickListener(this, 13);
        clickListener11 = new BindingClickListener(this, 11);
        clickListener9 = new BindingClickListener(this, 9);
        clickListener8 = new BindingClickListener(this, 8);
        clickListener6 = new BindingClickListener(this, 6);
        clickListener4 = new BindingClickListener(this, 4);
        clickListener2 = new BindingClickListener(this, 2);
        // dirty
        invalidateAll();
    }

    // every view forwards its click to the bound click listener
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // All sixteen ids take the same path, so the listener learns which view was clicked only
        // from the View argument. Any id outside 1 to 16 goes to default and is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                // mClickListener is read once into a local so that a concurrent setClickListener
                // cannot make it null between the check and the call. A null listener means the
                // click is ignored.
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Ids not created in the constructor do nothing.
            default:
                break;
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The next click uses the new listener straight away, because onItemClick reads this field
        // at click time and not from anything executeBindings sets.
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Sets bit 0x1 under the same lock executeBindings uses, so the flag cannot be lost
            // while executeBindings copies and clears dirtyFlags. executeBindings tests only 0x2,
            // so this bit only keeps hasPendingBindings true until the next pass clears it.
            dirtyFlags |= 0x1L;
        }
        // Reports the change under id 4, the same id setVariable accepts for this listener.
        notifyPropertyChanged(4);
        // Schedules a pass of executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // dirtyFlags is copied and zeroed inside one synchronized block. Flags set while the views
        // are being updated stay in the field for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll attaches listeners. The listener objects never
        // change, so attaching them once per invalidateAll is enough, and a pass with only 0x1
        // touches no views. Example: the constructor sets 0x2 and the first pass wires all sixteen
        // views; a later setClickListener sets 0x1, and the pass that follows changes nothing on
        // screen.
        if ((dirtyFlags & 0x2L) != 0) {
            this.item14.setOnClickListener(this.clickListener14);
            this.item1.setOnClickListener(this.clickListener1);
            this.item11.setOnClickListener(this.clickListener11);
            this.item9.setOnClickListener(this.clickListener9);
            this.item4.setOnClickListener(this.clickListener4);
            this.item5.setOnClickListener(this.clickListener5);
            this.item16.setOnClickListener(this.clickListener16);
            this.textView3.setOnClickListener(this.clickListener3);
            this.textView8.setOnClickListener(this.clickListener8);
            this.item6.setOnClickListener(this.clickListener6);
            this.item7.setOnClickListener(this.clickListener7);
            this.item2.setOnClickListener(this.clickListener2);
            this.item13.setOnClickListener(this.clickListener13);
            this.item12.setOnClickListener(this.clickListener12);
            this.item15.setOnClickListener(this.clickListener15);
            this.item10.setOnClickListener(this.clickListener10);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // setClickListener or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending 0x1 is replaced by 0x2 and the next
            // pass rewires all listeners.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    // 表示要绑定的变量  刷新数据
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted and cast to View.OnClickListener; a non-null value of
        // another type throws ClassCastException, and other ids return false.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
