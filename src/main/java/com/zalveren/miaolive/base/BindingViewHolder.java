/*
 * Pairs a row view with its binding so that adapters bind through getBinding; the root view goes
 * to RecyclerView.ViewHolder and the binding is kept as given.
 */
package com.zalveren.miaolive.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a row's binding; the binding is null for a row layout without data binding.
 */
public class BindingViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    /**
     * Final, so the holder keeps the same binding for its whole life.
     */
    private final VB binding;

    public BindingViewHolder(@NonNull View itemView, @Nullable VB binding) {
        super(itemView);
        this.binding = binding;
    }

    public VB getBinding() {
        return binding;
    }
}
