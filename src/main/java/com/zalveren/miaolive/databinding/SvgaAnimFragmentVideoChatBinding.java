/*
 * Declares the view fields for a layout that holds an included head binding and a
 * ConstraintLayout. The binding logic is left to a subclass.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SvgaAnimFragmentVideoChatBinding extends ViewDataBinding {
    @NonNull
    public final IncludeSvgaHeadLayoutBinding headBinding;
    @NonNull
    public final ConstraintLayout rootLayout;

    protected SvgaAnimFragmentVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeSvgaHeadLayoutBinding headBinding, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBinding = headBinding;
        // Marks the head binding as contained by this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.headBinding);
        this.rootLayout = rootLayout;
    }
}
