/*
 * Declares the views of a punishment panel (an icon, a title, a content text and a list) and a
 * bindable click listener that subclasses apply through setClickListener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PkPunishBinding extends ViewDataBinding {
    /**
     * Stays null until setClickListener stores a listener; the binding pass reads it from here.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final ImageView punishIcon;
    @NonNull
    public final RecyclerView pkRecyclerView;
    @NonNull
    public final TextView punishContent;
    @NonNull
    public final TextView punishTitle;

    /**
     * The views must arrive in this order. The two TextView parameters share a type, so title and
     * content could be swapped without a compile error.
     */
    protected PkPunishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView punishIcon
        , RecyclerView pkRecyclerView
        , TextView punishContent
        , TextView punishTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.punishIcon = punishIcon;
        this.pkRecyclerView = pkRecyclerView;
        this.punishContent = punishContent;
        this.punishTitle = punishTitle;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener) ;
}
