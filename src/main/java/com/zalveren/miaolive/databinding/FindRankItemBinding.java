/*
 * Abstract binding for a rank item that holds a bindable FindRank. The subclass implements setRank
 * and renders the rank's icon and title resources into its own private views.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.model.FindRank;

public abstract class FindRankItemBinding extends ViewDataBinding {

    @Bindable
    protected FindRank rank;

    protected FindRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRank(@Nullable FindRank rank);

}
