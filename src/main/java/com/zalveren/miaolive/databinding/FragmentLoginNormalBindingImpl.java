/*
 * Binds the login screen from its root. mapBindings fills a 17-slot array, with two included
 * layouts at slots 1 and 5 and mapped ids in the rest. The constructor turns slots 1-5 into public
 * fields and keeps the root and slots 6-16 private. The only variable, the click listener, is
 * attached to the eleven private controls in executeBindings. Bits 0x1 and 0x2 record changes in
 * the agreement and module bindings, 0x4 marks the listener and 0x8 a full invalidate.
 * Invalidation, pending checks, the lifecycle owner and execution are all forwarded to both
 * children.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.hudong.qianmeng.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class FragmentLoginNormalBindingImpl extends FragmentLoginNormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes two layouts, whose bindings land at slots 1 and 5. That is
        // why those slots have no id entry below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"layout_login_agree", "login_module_layout"},
            new int[] {1, 5},
            new int[] {R.layout.layout_login_agree, R.layout.login_module_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.video_view, 4);
        // Slots 6-16 are controls without public fields, kept only so that the listener can be
        // attached to them.
        sViewsWithIds.put(R.id.agree_select, 6);
        sViewsWithIds.put(R.id.iv_9158, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.iv_facebook, 9);
        sViewsWithIds.put(R.id.iv_google, 10);
        sViewsWithIds.put(R.id.iv_line, 11);
        sViewsWithIds.put(R.id.iv_qq, 12);
        sViewsWithIds.put(R.id.iv_twitter, 13);
        sViewsWithIds.put(R.id.iv_weibo, 14);
        sViewsWithIds.put(R.id.iv_wx, 15);
        sViewsWithIds.put(R.id.portrait, 16);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final ImageView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final ImageView mboundView14;
    @NonNull
    private final ImageView mboundView15;
    @NonNull
    private final FrameLayout mboundView16;

    public FragmentLoginNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLoginNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed local fields: id 0 is layoutAgree and id 1 is moduleLayout,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutLoginAgreeBinding) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TXCloudVideoView) bindings[4]
            , (LoginModuleLayoutBinding) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView15 = (ImageView) bindings[15];
        this.mboundView16 = (FrameLayout) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate bit. Both children are then invalidated as well, so a full
            // rebind reaches the included layouts.
            mDirtyFlags = 0x8L;
        }
        layoutAgree.invalidateAll();
        moduleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either child counts here, because this binding's executeBindings runs
        // theirs.
        if (layoutAgree.hasPendingBindings()) {
            return true;
        }
        if (moduleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. Any other id returns false without storing anything, and a value
        // of the wrong type fails on the cast.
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
            // Bit 0x4 is set under the lock. Then property 4 is announced and a rebind requested.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed down so that both included layouts use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutAgree.setLifecycleOwner(lifecycleOwner);
        moduleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result tells the base class to schedule a rebind. An unknown local id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAgree(fieldId);
            case 1 :
                return onChangeModuleLayout(fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAgree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 sets bit 0x1. Any other field id from the child is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModuleLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same rule for the module binding, using bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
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
        // 0xc means the listener bit or the invalidate bit. For example, a change reported by
        // layoutAgree sets 0x1, and 0x1 & 0xc is 0, so the listeners are not reassigned. The
        // children below still run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView6.setOnClickListener(clickListener);
            this.mboundView7.setOnClickListener(clickListener);
            this.mboundView8.setOnClickListener(clickListener);
            this.mboundView9.setOnClickListener(clickListener);
            this.mboundView10.setOnClickListener(clickListener);
            this.mboundView11.setOnClickListener(clickListener);
            this.mboundView12.setOnClickListener(clickListener);
            this.mboundView13.setOnClickListener(clickListener);
            this.mboundView14.setOnClickListener(clickListener);
            this.mboundView15.setOnClickListener(clickListener);
            this.mboundView16.setOnClickListener(clickListener);
        }
        // The children run after the local work on every pass, whatever bits were set.
        executeBindingsOn(layoutAgree);
        executeBindingsOn(moduleLayout);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll runs after this initializer and
     * narrows the value to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
