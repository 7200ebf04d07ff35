/*
 * Abstract binding that exposes its single root FrameLayout as rootLayout and keeps a bindable
 * click listener, which GuideSequenceViewBindingImpl stores through setClickListener and reads on
 * each click.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GuideSequenceViewBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final FrameLayout rootLayout;

    protected GuideSequenceViewBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.rootLayout = frameLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
