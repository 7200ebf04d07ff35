/*
 * Binds the blind-box dialog layout. mapBindings fills 12 slots from the id table, and seven of
 * them become the public handles of the base class. Slots 8 to 11 hold image views kept private
 * here. The dirty bit 0x1 marks a new click listener and 0x2 a full invalidate. executeBindings
 * clears the bits and sets the same listener on the four private images and on ivHelp.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;

public class DialogBlindBoxBindingImpl extends DialogBlindBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids take slots 1 to 11 and the root takes slot 0, hence the size of 12. Only
        // slots 1 to 7 reach the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_card_num, 1);
        sViewsWithIds.put(R.id.layout_box, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.webview_help, 4);
        sViewsWithIds.put(R.id.rv_gift, 5);
        sViewsWithIds.put(R.id.iv_help, 6);
        sViewsWithIds.put(R.id.tv_card_time, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iv_button_1, 9);
        sViewsWithIds.put(R.id.iv_button_2, 10);
        sViewsWithIds.put(R.id.iv_button_3, 11);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;

    public DialogBlindBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogBlindBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (WebView) bindings[4]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]);
        // These four image views have no public handle; their only role in the binding is to
        // receive the shared click listener.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView11 = (ImageView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The invalidate bit 0x2 replaces the all-ones start value, so the first pass attaches
            // the listener even if none has been set yet.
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
        // Id 4 is the only accepted id and is also what notifyPropertyChanged receives; other ids
        // return false.
        if (4 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        // The mask 0x3 matches either bit. After construction the flags are 0x2, 2 & 3 = 2, so all
        // five views get the listener, null at first. One listener object serves all five; its
        // onClick receives the clicked View, which is how it can tell them apart.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView8.setOnClickListener(clickListener);
            this.mboundView9.setOnClickListener(clickListener);
            this.mboundView10.setOnClickListener(clickListener);
            this.mboundView11.setOnClickListener(clickListener);
            this.ivHelp.setOnClickListener(clickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
