/*
 * Applies the home screen's click listener and top padding to its views, using a bit mask of dirty
 * flags to decide which views to touch on each pass. Each setter stores a value, sets one bit
 * under the lock, notifies observers and schedules a rebind. executeBindings later takes and
 * clears the mask in one step and updates only the views whose bits, or the full-rebind bit 0x8,
 * are set. The included toolbar binding is invalidated, reported and executed along with this one,
 * and shares its lifecycle owner.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.view.StyleTabLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching the count given to mapBindings; the toolbar included in the
        // root at index 0 is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"home_toolbar_layout"},
            new int[] {3},
            new int[] {R.layout.home_toolbar_layout});
        // Maps view ids to array slots; slots 8 to 12 only feed private fields that are used for
        // click listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.indicator_view, 4);
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.frame_layout, 6);
        sViewsWithIds.put(R.id.ad_banner_view_page2, 7);
        sViewsWithIds.put(R.id.iv_home_top_live, 8);
        sViewsWithIds.put(R.id.iv_home_top_search, 9);
        sViewsWithIds.put(R.id.iv_lottery, 10);
        sViewsWithIds.put(R.id.iv_ranking_list, 11);
        sViewsWithIds.put(R.id.rl_message, 12);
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
    @NonNull
    private final RelativeLayout mboundView12;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (StyleTabLayout) bindings[1]
            , (ViewPager) bindings[2]
            , (HomeToolbarLayoutBinding) bindings[3]
            , (IndicatorView) bindings[4]
            , (LinearLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (BannerViewPager) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView12 = (RelativeLayout) bindings[12];
        setRootTag(root);
        // Schedules the first full bind, so the listener and padding are applied even if no setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the include as well keeps the toolbar from keeping stale values after a
        // full rebind.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 12 are the ids the setters pass to notifyPropertyChanged; other ids return false.
        if (4 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (12 == variableId) {
            setPaddingTop((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPaddingTop(@Nullable Integer PaddingTop) {
        this.mPaddingTop = PaddingTop;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude(fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(int fieldId) {
        // Only field id 0 sets bit 0x1. Neither view update tests that bit, so it just marks the
        // binding pending, and the include is rebound through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // its bit in the fresh mask and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        // 0xa is 0x2 | 0x8: after setClickHandler alone the mask is 0x2, so all five views get the
        // listener, which may be null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView8.setOnClickListener(clickHandler);
            this.mboundView9.setOnClickListener(clickHandler);
            this.mboundView10.setOnClickListener(clickHandler);
            this.mboundView11.setOnClickListener(clickHandler);
            this.mboundView12.setOnClickListener(clickHandler);
        }
        Integer paddingTop = mPaddingTop;
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is 0x4 | 0x8: after setPaddingTop(24) the mask is 0x4, so 0x4 & 0xa = 0 skips
            // the listeners and the padding becomes 24; null unboxes to 0.
            ViewBindingAdapter.setPaddingTop(this.mboundView0, safeUnbox(paddingTop));
        }
        executeBindingsOn(include);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
