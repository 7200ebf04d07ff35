/*
 * Binds a blind box dialog layout. The constructor finds twenty views through mapBindings, gives
 * eighteen of them to the parent as public fields, and keeps the root and a back image privately.
 * setOnClick and invalidateAll record dirty bits and request a rebind. executeBindings later reads
 * and clears those bits and, if any were set, assigns the one stored listener to seven views. All
 * seven clicks therefore reach the same listener, which can tell them apart only through the
 * clicked view.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class DialogBlindBoxNewBindingImpl extends DialogBlindBoxNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 match the parent constructor's view arguments in order, and slot 19 is the
        // back image. Counting the root at slot 0, the bindings array holds 20 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_button_1, 1);
        sViewsWithIds.put(R.id.rb_blind_box_1, 2);
        sViewsWithIds.put(R.id.rb_blind_box_2, 3);
        sViewsWithIds.put(R.id.help_header, 4);
        sViewsWithIds.put(R.id.tv_process_blind_new, 5);
        sViewsWithIds.put(R.id.iv_blind_box_bg, 6);
        sViewsWithIds.put(R.id.rv_blind_box, 7);
        sViewsWithIds.put(R.id.tv_cash, 8);
        sViewsWithIds.put(R.id.tv_blind_title, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.iv_button_2, 11);
        sViewsWithIds.put(R.id.iv_button_3, 12);
        sViewsWithIds.put(R.id.cl_web_layout, 13);
        sViewsWithIds.put(R.id.rg_blind_box, 14);
        sViewsWithIds.put(R.id.tv_blind_process, 15);
        sViewsWithIds.put(R.id.layout_box, 16);
        sViewsWithIds.put(R.id.webview_help, 17);
        sViewsWithIds.put(R.id.iv_help, 18);
        sViewsWithIds.put(R.id.iv_back, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView19;

    public DialogBlindBoxNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot in sViewsWithIds plus one, which covers the root at slot 0 and
        // the back image at slot 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogBlindBoxNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (RadioGroup) bindings[14]
            , (TextView) bindings[15]
            , (FrameLayout) bindings[16]
            , (WebView) bindings[17]
            , (ImageView) bindings[18]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The back image is kept only in this private field, not as a public one, so the shared
        // click listener is the only thing bound to it.
        this.mboundView19 = (ImageView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 11 is the only one recognised. Other ids return false without touching any
        // state.
        if (11 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x1 records a listener change. OR-ing it in keeps a pending 0x2 from
            // invalidateAll that has not yet been served.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock. A setOnClick that lands mid-pass sets
            // a new bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // Example: setOnClick alone leaves 0x1, and 0x1 & 0x3 is 1, so all seven views receive the
        // new listener. If that listener is null, null replaces the previous one on each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView19.setOnClickListener(onClick);
            this.ivButton1.setOnClickListener(onClick);
            this.ivButton2.setOnClickListener(onClick);
            this.ivButton3.setOnClickListener(onClick);
            this.ivHelp.setOnClickListener(onClick);
            this.rbBlindBox1.setOnClickListener(onClick);
            this.rbBlindBox2.setOnClickListener(onClick);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
