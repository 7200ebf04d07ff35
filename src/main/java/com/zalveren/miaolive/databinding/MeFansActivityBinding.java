/*
 * Base binding for the fans list screen: it holds the close icon, the no-fans layout, the fans
 * list, the tip bar and the swipe layout as final fields, plus a bindable empty flag.
 * MeFansActivityBindingImpl implements the flag's setter and uses the flag to switch between the
 * no-fans layout and the list.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalveren.miaolive.ui.view.LoadMoreRecyclerView;
import com.zalveren.miaolive.ui.view.SimpleSwipeRefreshLayout;

public abstract class MeFansActivityBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected boolean mEmpty;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutNonFans;
    @NonNull
    public final LoadMoreRecyclerView myFansRecyclerView;
    @NonNull
    public final RelativeLayout rlFansTip;
    @NonNull
    public final SimpleSwipeRefreshLayout swipeLayout;
    protected MeFansActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout layoutNonFans
        , com.zalveren.miaolive.ui.view.LoadMoreRecyclerView myFansRecyclerView
        , android.widget.RelativeLayout rlFansTip
        , com.zalveren.miaolive.ui.view.SimpleSwipeRefreshLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.layoutNonFans = layoutNonFans;
        this.myFansRecyclerView = myFansRecyclerView;
        this.rlFansTip = rlFansTip;
        this.swipeLayout = swipeLayout;
    }
    /**
     * In the concrete binding, true shows layoutNonFans and hides myFansRecyclerView, and false
     * does the reverse.
     */
    public abstract void setEmpty(boolean empty);
}
