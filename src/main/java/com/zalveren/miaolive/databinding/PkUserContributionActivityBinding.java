/*
 * Declares the views of a contribution screen. They include a pull-to-refresh container with a
 * sticky layout, background and icon images, and each side's avatar, grade view and name. The
 * contribution list and an entry image complete the set. One bindable click listener is exposed,
 * and subclasses implement setClickListener to store it. The views arrive through the constructor
 * in a fixed order and are assigned once, so callers use the public fields directly.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.tg.base.view.CircleImageView;
import com.tg.base.view.GradeLevelView;

public abstract class PkUserContributionActivityBinding extends ViewDataBinding {
    /**
     * The implementation reads this field at click time, so a listener set later takes effect
     * without rebinding any view.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final StickyRecyclerView contentList;
    @NonNull
    public final ImageView contributionEntry;
    @NonNull
    public final GradeLevelView myAnchorGradeLevel;
    @NonNull
    public final TextView myAnchorName;
    @NonNull
    public final CircleImageView mySdHead;
    @NonNull
    public final GradeLevelView otherAnchorGradeLevel;
    @NonNull
    public final TextView otherAnchorName;
    @NonNull
    public final CircleImageView otherSdHead;
    @NonNull
    public final ImageView pkContriBg;
    @NonNull
    public final ImageView pkContriIcon;
    @NonNull
    public final StickyLayout stickyLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Several parameter pairs share a type, such as the two avatars, grade views and names, so a
     * swapped order still compiles; each side's views must stay in their own positions.
     */
    protected PkUserContributionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StickyRecyclerView contentList
        , ImageView contributionEntry
        , GradeLevelView myAnchorGradeLevel
        , TextView myAnchorName
        , CircleImageView mySdHead
        , GradeLevelView otherAnchorGradeLevel
        , TextView otherAnchorName
        , CircleImageView otherSdHead
        , ImageView pkContriBg
        , ImageView pkContriIcon
        , StickyLayout stickyLayout
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentList = contentList;
        this.contributionEntry = contributionEntry;
        this.myAnchorGradeLevel = myAnchorGradeLevel;
        this.myAnchorName = myAnchorName;
        this.mySdHead = mySdHead;
        this.otherAnchorGradeLevel = otherAnchorGradeLevel;
        this.otherAnchorName = otherAnchorName;
        this.otherSdHead = otherSdHead;
        this.pkContriBg = pkContriBg;
        this.pkContriIcon = pkContriIcon;
        this.stickyLayout = stickyLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener) ;
}
