/*
 * Binds a layout that includes four nested layouts and two variables. The first variable, hasData,
 * switches visibility between a content layout and a swipe-refresh layout; the second is a click
 * listener for one text view. The public constructor maps 14 slots, including the nested bindings,
 * and passes them to the abstract parent. The setters and the nested-binding change callbacks set
 * bits in a shared dirtyFlags word under the object's lock. executeBindings takes and clears that
 * word, applies only the parts whose bits are set, then runs each nested binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach the four nested bindings as well.
 */
package com.zalveren.miaolive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.hudong.qianmeng.R;
import com.zhpan.bannerview.BannerViewPager;

public class WaterHotAnchorFragmentBindingImpl extends WaterHotAnchorFragmentBinding {

    /**
     * The setIncludes(4, ...) call means the view in slot 4, the ConstraintLayout, includes four
     * layouts, whose bindings go into slots 5 to 8 in the order of the name and layout arrays.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES_LAYOUTS = new ViewDataBinding.IncludedLayouts(14);

    static {
        INCLUDES_LAYOUTS.setIncludes(4,
                new String[]{"hot_rec_anchor_view", "hot_anchor_list_top_item", "hot_anchor_list_top_item",
                "hot_rec_anchor_view",},
                new int[]{5, 6, 7, 8,},
                new int[]{R.layout.hot_rec_anchor_view, R.layout.hot_anchor_list_top_item
                        , R.layout.hot_anchor_list_top_item, R.layout.hot_rec_anchor_view});
    }

    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Views located by ID take slots 9 to 13, while slots 0 to 3 are the root and the tagged
        // views.
        VIEW_IDS.put(R.id.stickyLayout, 9);
        VIEW_IDS.put(R.id.title, 10);
        VIEW_IDS.put(R.id.ad_bannerViewPage, 11);
        VIEW_IDS.put(R.id.barrier, 12);
        VIEW_IDS.put(R.id.anchor_recycler_view, 13);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes reported by recAnchorViewBinding,
     * recAnchorViewBinding2, topItemBinding2 and topItemBinding. Bit 0x10 marks hasData, 0x20 the
     * click listener and 0x40 a full invalidation.
     */
    private long dirtyFlags = -1;

    public WaterHotAnchorFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES_LAYOUTS, VIEW_IDS));
    }

    private WaterHotAnchorFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 goes to topItemBinding and slot 6 to topItemBinding2, while recAnchorViewBinding
        // takes slot 5 and recAnchorViewBinding2 slot 8. The four local fields match the four
        // nested bindings that onFieldChange numbers 0 to 3.
        super(bindingComponent, root, 4
                , (BannerViewPager) bindings[11]
                , (StickyRecyclerView) bindings[13]
                , (Barrier) bindings[12]
                , (com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) bindings[7]
                , (com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) bindings[6]
                , (LinearLayout) bindings[1]
                , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[5]
                , (com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) bindings[8]
                , (ConstraintLayout) bindings[4]
                , (StickyLayout) bindings[9]
                , (SwipeRefreshLayout) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
        );
        this.contentLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.idxView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x40 alone triggers every branch in executeBindings, because the masks 0x50
            // and 0x60 both contain it.
            dirtyFlags = 0x40L;
        }
        // The nested bindings are invalidated too, so their own views are rebound when
        // executeBindings reaches executeBindingsOn.
        recAnchorViewBinding.invalidateAll();
        topItemBinding2.invalidateAll();
        topItemBinding.invalidateAll();
        recAnchorViewBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending work for this binding.
        if (recAnchorViewBinding.hasPendingBindings()) {
            return true;
        }
        if (topItemBinding2.hasPendingBindings()) {
            return true;
        }
        if (topItemBinding.hasPendingBindings()) {
            return true;
        }
        if (recAnchorViewBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 4 are the ones that setHasData and setClickListener report. A value of the
        // wrong type makes the cast throw ClassCastException, and any other id returns false.
        if (8 == variableId) {
            setHasData((java.lang.Boolean) variable);
        } else if (4 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHasData(@Nullable java.lang.Boolean HasData) {
        this.hasData = HasData;
        synchronized (this) {
            // The value is stored before the bit is set, so the next pass sees it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map as follows: 0 is recAnchorViewBinding, 1 is recAnchorViewBinding2, 2
        // is topItemBinding2 and 3 is topItemBinding. Any other id returns false.
        switch (localFieldId) {
            case 0: {
                return onRecAnchorViewBindingChanged((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
            }
            case 1: {
                return onRecAnchorViewBinding2Changed((com.zalveren.miaolive.databinding.HotRecAnchorViewBinding) object, fieldId);
            }
            case 2: {
                return onTopItemBinding2Changed((com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) object, fieldId);
            }
            case 3: {
                return onTopItemBindingChanged((com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onRecAnchorViewBindingChanged(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding RecAnchorViewBinding, int fieldId) {
        // Only fieldId 0 sets a dirty bit and returns true. Every other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onRecAnchorViewBinding2Changed(com.zalveren.miaolive.databinding.HotRecAnchorViewBinding RecAnchorViewBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTopItemBinding2Changed(com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding TopItemBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTopItemBindingChanged(com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding TopItemBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the four nested bindings use the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        recAnchorViewBinding.setLifecycleOwner(lifecycleOwner);
        topItemBinding2.setLifecycleOwner(lifecycleOwner);
        topItemBinding.setLifecycleOwner(lifecycleOwner);
        recAnchorViewBinding2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs during this pass
        // sets a bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses the same values even if
        // a setter runs meanwhile.
        java.lang.Boolean hasData = this.hasData;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasData1 = false;
        int androidxDatabindingViewDataBindingSafeUnboxHasDataViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHasDataViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x50L) != 0) {
            // safeUnbox turns a null hasData into false, so null behaves like false.
            androidxDatabindingViewDataBindingSafeUnboxHasData1 = androidx.databinding.ViewDataBinding.safeUnbox(hasData);
            if ((dirtyFlags & 0x50L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHasData1) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            // For example, hasData true gives swipeRefreshLayout VISIBLE and contentLayout GONE,
            // while false or null gives the reverse. Exactly one of the two views is shown.
            if (androidxDatabindingViewDataBindingSafeUnboxHasData1) {
                androidxDatabindingViewDataBindingSafeUnboxHasDataViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                androidxDatabindingViewDataBindingSafeUnboxHasDataViewVISIBLEViewGONE = View.GONE;
            }
            if (androidxDatabindingViewDataBindingSafeUnboxHasData1) {
                androidxDatabindingViewDataBindingSafeUnboxHasDataViewGONEViewVISIBLE = View.GONE;
            } else {
                androidxDatabindingViewDataBindingSafeUnboxHasDataViewGONEViewVISIBLE = View.VISIBLE;
            }
        }

        // Visibility changes only when hasData changed (0x10) or on a full invalidation (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            this.contentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasDataViewGONEViewVISIBLE);
            this.swipeRefreshLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasDataViewVISIBLEViewGONE);
        }

        // The listener is applied on a listener change (0x20) or a full invalidation (0x40). A
        // null listener removes any earlier one from idxView.
        if ((dirtyFlags & 0x60L) != 0) {
            this.idxView.setOnClickListener(clickListener);
        }
        // The nested bindings run last, after this binding's own views, on every pass whether or
        // not any of this binding's bits were set.
        executeBindingsOn(recAnchorViewBinding);
        executeBindingsOn(topItemBinding2);
        executeBindingsOn(topItemBinding);
        executeBindingsOn(recAnchorViewBinding2);
    }

}
