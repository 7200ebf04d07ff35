/*
 * Declares the bindable dialog fragment that the close button's click handler dismisses;
 * LotteryRstFragmentBindingImpl implements the setter by storing it and marking it changed.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.fragment.LotteryRstDialogFragment;

public abstract class LotteryRstFragmentBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected LotteryRstDialogFragment mDialogFragment;
    protected LotteryRstFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDialogFragment(@Nullable LotteryRstDialogFragment dialogFragment);
}
