/*
 * Base binding for the follow list screen: it holds the empty-state layout, the follow list, the
 * search bar with its text field and delete icon, and the swipe layout as final fields, plus a
 * bindable hasItems flag. MeFollowActivityBindingImpl implements setHasItems to show the list when
 * the flag is true and the empty layout when it is false.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zalveren.miaolive.ui.view.SimpleSwipeRefreshLayout;

public abstract class MeFollowActivityBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected boolean mHasItems;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView followRecyclerView;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final SimpleSwipeRefreshLayout swipeLayout;
    @NonNull
    public final ImageView tvDelete;
    @NonNull
    public final TextInputEditText username;
    protected MeFollowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyLayout
        , androidx.recyclerview.widget.RecyclerView followRecyclerView
        , android.widget.RelativeLayout searchLayout
        , com.zalveren.miaolive.ui.view.SimpleSwipeRefreshLayout swipeLayout
        , android.widget.ImageView tvDelete
        , com.google.android.material.textfield.TextInputEditText username
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.followRecyclerView = followRecyclerView;
        this.searchLayout = searchLayout;
        this.swipeLayout = swipeLayout;
        this.tvDelete = tvDelete;
        this.username = username;
    }
    /**
     * The sense is the reverse of an empty flag: false means the empty layout is shown and the
     * list is hidden.
     */
    public abstract void setHasItems(boolean hasItems);
}
