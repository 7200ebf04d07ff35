/*
 * Declares the single view of a user detail layout, a StickyRecyclerView. The layout has no
 * variables, and subclasses supply the binding logic.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.ui.view.StickyRecyclerView;

public abstract class UserDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final StickyRecyclerView recyclerView;

    protected UserDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StickyRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
