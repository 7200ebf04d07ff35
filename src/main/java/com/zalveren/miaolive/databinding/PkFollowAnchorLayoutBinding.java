/*
 * Declares the views of a follow-anchor panel and one bindable click listener. The views run from
 * the top layout and icon through the divider lines, the no-data layout and the list to the action
 * button and wait tip. Subclasses supply the views in constructor order and implement
 * setClickListener to store the listener.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.miaolive.ui.view.Line;

public abstract class PkFollowAnchorLayoutBinding extends ViewDataBinding {
    /**
     * Starts null and holds whatever setClickListener last stored; the implementation's binding
     * pass reads it from here.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView followAnchorIcon;
    @NonNull
    public final Line leftLine;
    @NonNull
    public final LinearLayout noDataLayout;
    @NonNull
    public final RecyclerView pkRecyclerView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView randomPkWaitTip;
    @NonNull
    public final Line rightLine;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final TextView followLabel;

    /**
     * The parameter order must match the order in which the implementation passes the mapped
     * views. The two Line arguments share a type, so swapping them still compiles.
     */
    protected PkFollowAnchorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , ImageView followAnchorIcon
        , Line leftLine
        , LinearLayout noDataLayout
        , RecyclerView pkRecyclerView
        , AppCompatButton actionButton
        , TextView randomPkWaitTip
        , Line rightLine
        , ConstraintLayout topLayout
        , TextView followLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.followAnchorIcon = followAnchorIcon;
        this.leftLine = leftLine;
        this.noDataLayout = noDataLayout;
        this.pkRecyclerView = pkRecyclerView;
        this.actionButton = actionButton;
        this.randomPkWaitTip = randomPkWaitTip;
        this.rightLine = rightLine;
        this.topLayout = topLayout;
        this.followLabel = followLabel;
    }

    /**
     * The implementation stores the listener in mClickListener, sets a dirty bit and requests a
     * rebind so the listener reaches the action button.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener) ;
}
