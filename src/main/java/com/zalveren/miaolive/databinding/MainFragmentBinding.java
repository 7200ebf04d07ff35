/*
 * Base binding for the main fragment layout: it exposes each view as a public final field, plus a
 * bindable click listener whose setter the concrete binding implements. The constructor stores the
 * views it receives and registers the included anchor preview binding as a contained child. It
 * then fills a second set of fields that point at the same objects under other names. Either name
 * reaches one shared instance, so a change made through one field is visible through its alias.
 */
package com.zalveren.miaolive.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.zalveren.miaolive.ui.view.AnchorRecyclerView;
import com.zalveren.miaolive.ui.view.CatHouseGameWebView;
import com.zalveren.miaolive.ui.view.CatHouseLayout;
import com.zalveren.miaolive.ui.view.CountAnimatorView;
import com.zalveren.miaolive.ui.view.HorizontalSlideLayout;

public abstract class MainFragmentBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final AnchorRecyclerView anchorRecycleView;
    @NonNull
    public final CountAnimatorView countView;
    @NonNull
    public final ImageView imageMeFans;
    @NonNull
    public final ImageView imageOpera;
    @NonNull
    public final LinearLayout layoutAnchorList;
    @NonNull
    public final CatHouseLayout layoutCatHouse;
    /**
     * Holds the included layout's own binding rather than a view; once it is contained, it is
     * rebound together with this binding.
     */
    @NonNull
    public final PublicAnchorPreviewViewBinding anchorPreview;
    @NonNull
    public final LinearLayout llWater;
    @NonNull
    public final HorizontalSlideLayout rootLayout;
    @NonNull
    public final FrameLayout topLayerLayout;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvFamilyName;
    @NonNull
    public final TextView tvHeader;
    /**
     * Proxy for a ViewStub, so the follow layout behind it exists only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy vsFollow;
    @NonNull
    public final WebView wbCatHouse;
    @NonNull
    public final CatHouseGameWebView weCatGameHouse;
    @NonNull
    public final CatHouseLayout catHouseLayout;
    @NonNull
    public final TextView textRight;
    @NonNull
    public final LinearLayout waterLayout;
    @NonNull
    public final CountAnimatorView countAnimatorView;
    @NonNull
    public final CatHouseGameWebView catHouseGameWebView;
    @NonNull
    public final WebView catHouseWebView;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final AnchorRecyclerView anchorRecyclerView;
    @NonNull
    public final ViewStubProxy followStub;
    protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalveren.miaolive.ui.view.AnchorRecyclerView anchorRecycleView
        , com.zalveren.miaolive.ui.view.CountAnimatorView countView
        , android.widget.ImageView imageMeFans
        , android.widget.ImageView imageOpera
        , android.widget.LinearLayout layoutAnchorList
        , com.zalveren.miaolive.ui.view.CatHouseLayout layoutCatHouse
        , com.zalveren.miaolive.databinding.PublicAnchorPreviewViewBinding anchorPreview
        , android.widget.LinearLayout llWater
        , com.zalveren.miaolive.ui.view.HorizontalSlideLayout rootLayout
        , android.widget.FrameLayout topLayerLayout
        , android.widget.TextView tvClose
        , android.widget.TextView tvFamilyName
        , android.widget.TextView tvHeader
        , androidx.databinding.ViewStubProxy vsFollow
        , android.webkit.WebView wbCatHouse
        , com.zalveren.miaolive.ui.view.CatHouseGameWebView weCatGameHouse
    ) {
        // The local field count tells the base how many observed children, such as anchorPreview,
        // it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorRecycleView = anchorRecycleView;
        this.countView = countView;
        this.imageMeFans = imageMeFans;
        this.imageOpera = imageOpera;
        this.layoutAnchorList = layoutAnchorList;
        this.layoutCatHouse = layoutCatHouse;
        this.anchorPreview = anchorPreview;
        // Registers anchorPreview as a child of this binding, so the child's rebinding is
        // coordinated from this parent.
        setContainedBinding(this.anchorPreview);
        this.llWater = llWater;
        this.rootLayout = rootLayout;
        this.topLayerLayout = topLayerLayout;
        this.tvClose = tvClose;
        this.tvFamilyName = tvFamilyName;
        this.tvHeader = tvHeader;
        this.vsFollow = vsFollow;
        this.wbCatHouse = wbCatHouse;
        this.weCatGameHouse = weCatGameHouse;
        // From here on each field is assigned the same parameter as an earlier field. For example,
        // textRight is tvHeader, imageRight is imageMeFans, imageLeft is imageOpera and
        // catHouseWebView is wbCatHouse.
        this.catHouseLayout = layoutCatHouse;
        this.textRight = tvHeader;
        this.waterLayout = llWater;
        this.countAnimatorView = countView;
        this.catHouseGameWebView = weCatGameHouse;
        this.catHouseWebView = wbCatHouse;
        this.imageRight = imageMeFans;
        this.imageLeft = imageOpera;
        this.anchorRecyclerView = anchorRecycleView;
        this.followStub = vsFollow;
    }
    /**
     * Sets the single listener that the concrete binding attaches to several clickable views at
     * once.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
