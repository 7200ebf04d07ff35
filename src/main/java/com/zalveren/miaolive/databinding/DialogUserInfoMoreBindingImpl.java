/*
 * Binds the user info more dialog and routes clicks from six option views to one listener supplied
 * by the caller. Each option gets its own BindingClickListener, built with this binding and a
 * source id from 1 to 6, and onItemClick forwards the clicked view to the current clickListener.
 * executeBindings attaches the six callbacks only on a full rebind, dirty bit 2. Changing the
 * listener raises bit 1 but needs no reattach, because onItemClick reads the field at click time.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.click.BindingClickListener;

public class DialogUserInfoMoreBindingImpl extends DialogUserInfoMoreBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * One callback per option, each built with a fixed source id so onItemClick knows
     * which view fired.
     */
    @Nullable
    private final View.OnClickListener firstOptionCallback;
    @Nullable
    private final View.OnClickListener secondOptionCallback;
    @Nullable
    private final View.OnClickListener thirdOptionCallback;
    @Nullable
    private final View.OnClickListener fourthOptionCallback;
    @Nullable
    private final View.OnClickListener fifthOptionCallback;
    @Nullable
    private final View.OnClickListener sixthOptionCallback;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three container views are looked up by id; the six option views take slots 1 to
        // 6 through their binding tags.
        sViewsWithIds.put(R.id.ll_more_handle, 7);
        sViewsWithIds.put(R.id.cl_admin_see_info, 8);
        sViewsWithIds.put(R.id.rcv_admin_see_info, 9);
    }

    public DialogUserInfoMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root at slot 0, six tagged option slots and three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogUserInfoMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[5]
            );
        this.mDirtyFlags = -1;
        // After mapping, the tags on the option views and the root are cleared, so no binding tags
        // are left behind.
        this.ivSixthOption.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFourthOption.setTag(null);
        this.tvFirstOption.setTag(null);
        this.tvThirdOption.setTag(null);
        this.tvSecondOption.setTag(null);
        this.fifthOptionView.setTag(null);
        setRootTag(root);
        // listeners
        this.secondOptionCallback = new BindingClickListener(this, 2);
        // Source ids 1 to 6 must match the cases in onItemClick.
        this.firstOptionCallback = new BindingClickListener(this, 1);
        this.fourthOptionCallback = new BindingClickListener(this, 4);
        this.thirdOptionCallback = new BindingClickListener(this, 3);
        this.sixthOptionCallback = new BindingClickListener(this, 6);
        this.fifthOptionCallback = new BindingClickListener(this, 5);
        // invalidateAll comes after all six callbacks are built, so the bind it schedules never
        // attaches a null callback field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the full-rebind bit that executeBindings needs before it attaches
                // callbacks; bit 1 belongs to setClickListener.
                mDirtyFlags = 2;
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
        // Variable id 4 selects clickListener; other ids return false, so the caller knows the
        // variable was not set.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Only bit 1 is raised, so the pending bind does not reattach callbacks. The new
            // listener still takes effect because onItemClick reads this.clickListener on every
            // click.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Copying the field to a local keeps one value for both the null test and the call, even
        // if setClickListener runs meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            // Every case does the same thing. A source id outside 1 to 6 matches no case and the
            // click is dropped, just as it is when no listener is set.
            switch(sourceId) {
                case 1: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 2: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 3: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 4: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 5: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
                case 6: {
                    clickListener.onClick(callbackArg_0);
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction the flags are 2, 2 & 2 is non-zero, and the callbacks are
        // attached. After only setClickListener the flags are 1, 1 & 2 is 0, and nothing here
        // runs.
        if ((dirtyFlags & 2) != 0) {
            this.ivSixthOption.setOnClickListener(this.sixthOptionCallback);
            this.tvFourthOption.setOnClickListener(this.fourthOptionCallback);
            this.tvFirstOption.setOnClickListener(this.firstOptionCallback);
            this.tvThirdOption.setOnClickListener(this.thirdOptionCallback);
            this.tvSecondOption.setOnClickListener(this.secondOptionCallback);
            this.fifthOptionView.setOnClickListener(this.fifthOptionCallback);
        }
    }
}
