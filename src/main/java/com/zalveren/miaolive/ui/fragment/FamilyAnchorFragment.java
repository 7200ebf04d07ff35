/*
 * Lazily loads a paged list of family anchor groups plus a banner ad list into a two-column sticky
 * RecyclerView. View fields are assigned in onViewCreated, so loads must start after that;
 * lazyLoad, swipe-to-refresh and the retry view start them. Load-more keeps requesting the next
 * page while page does not exceed totalPages. The empty view is shown only when neither anchors
 * nor banners are available. EventBus events either scroll to a node's stored index or open
 * RoomActivity with that group's online users as the follow list.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyRecyclerView;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.AdInfo;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.base.LazyFragment;
import com.zalveren.miaolive.databinding.SameListFragmentBinding;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.model.FamilyAnchorInfo;
import com.zalveren.miaolive.model.event.EventFamilyAnchor;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.adapter.FamilyAnchorAdapter;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.ui.view.LinearTopSmoothScroller;
import com.zalveren.miaolive.util.ClickThrottle;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyAnchorFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Accumulates entries across pages and is cleared only when page 1 arrives. buildNodes
     * rebuilds the adapter data from it.
     */
    protected ArrayList<FamilyAnchorInfo> anchorList = new ArrayList<>();
    private boolean hasData;
    private boolean bannerLoaded;
    /**
     * Holds the next page to request. It starts at 1 and nextPage raises it after each successful
     * load, so after page 1 loads it becomes 2.
     */
    private int page = 1;
    /**
     * Taken from each response's total page count. Load-more stops once page is greater than this
     * value.
     */
    private int totalPages = 1;
    private List<AdInfo> bannerList = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;
    private FamilyAnchorAdapter adapter;
    private StickyRecyclerView recyclerView;
    private BannerViewPager bannerPager;
    private SameListFragmentBinding binding;

    /**
     * An empty banner list is turned into an IOException inside doOnNext, so it takes the same
     * path as a network error: looping stops, the banner root hides and bannerLoaded becomes
     * false. doFinally recomputes the empty state either way.
     */
    private void loadBanners() {
        addDisposable(HomeAdManager.getInstance().loadAdList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bannerBean -> {
                    if (bannerBean.getBannerList().size() == 0) {
                        throw new IOException();
                    }
                })
                .doFinally(this::updateEmptyState)
                .to(RxLife.toMain(this))
                .subscribe(bannerBean -> {
                    bannerList = bannerBean.getBannerList();
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    BannerSetup.setUpBanner(bannerList, bannerPager, requireActivity());
                    bannerLoaded = true;
                }, throwable -> {
                    bannerPager.setCanLoop(false);
                    bannerPager.stopLoop();
                    binding.rootLayout.setVisibility(View.GONE);
                    bannerLoaded = false;
                }));
    }


    /**
     * The parameter shadows the page field, but nextPage still advances the field on success.
     * doFinally ends the load-more and refresh indicators whether the call succeeds or fails.
     * Example: with totalPages 3, pages 1, 2 and 3 load and page becomes 4, so the next load-more
     * shows the already-bottom toast instead.
     */
    private void loadAnchors(final int page) {
        addDisposable(LiveApi.getFamilyAnchors(page)
                .doFinally(() -> {
                    recyclerView.setLoading(false);
                    refreshLayout.setRefreshing(false);
                    updateEmptyState();
                })
                .to(RxLife.toMain(this))
                .subscribe(familyAnchorListPageList -> {
                    totalPages = familyAnchorListPageList.getTotalPage();
                    if (page == 1) {
                        anchorList.clear();
                    }
                    anchorList.addAll(familyAnchorListPageList.getList());
                    adapter.setList(buildNodes());
                    nextPage();
                    hasData = true;
                    updateEmptyState();
                }, this::onLoadError));
    }

    /**
     * Resets every entry to collapsed and stamps it with its position in anchorList.
     * onEvent(BaseNode) later uses that stored index as the scroll target.
     */
    private List<BaseNode> buildNodes() {
        List<BaseNode> nodes = new ArrayList<>();
        for (int i = 0; i < anchorList.size(); i++) {
            new ArrayList<>().addAll(anchorList.get(i).getOnlineUsers());
            FamilyAnchorInfo familyAnchorInfo = anchorList.get(i);
            familyAnchorInfo.setExpanded(false);
            familyAnchorInfo.setIndex(i);
            nodes.add(familyAnchorInfo);
        }
        return nodes;
    }

    /**
     * Shows the empty view only when both hasData and bannerLoaded are false. A successful load of
     * either one keeps the list visible.
     */
    private void updateEmptyState() {
        if (!hasData && !bannerLoaded) {
            binding.linearLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            binding.linearLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void loadFirstPage() {
        page = 1;
        loadAnchors(1);
    }

    private void nextPage() {
        ++page;
    }

    /**
     * Shows the refresh spinner, then reloads page 1 and the banners in parallel. Each request
     * updates the empty state when it finishes.
     */
    private void refreshAll() {
        page = 1;
        refreshLayout.setRefreshing(true);
        loadFirstPage();
        loadBanners();
    }

    @Override
    public void lazyLoad() {
        loadFirstPage();
        loadBanners();
    }

    /**
     * Any failed anchor request clears hasData, including a later page. If banners are also
     * absent, the empty view then replaces the list even though earlier pages had loaded.
     */
    public boolean onLoadError(Throwable throwable) throws Exception {
        hasData = false;
        return false;
    }

    /**
     * Smooth-scrolls to an adapter position through the grid's layout manager, using a
     * LinearTopSmoothScroller.
     */
    void scrollToPosition(int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearTopSmoothScroller(getActivity());
        smoothScroller.setTargetPosition(position);
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks that ClickThrottle reports as too fast, which stops repeated taps from
        // starting several refreshes.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_goupdate) {
            // Without a network it only shows a toast and keeps the current screen.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showToast(getString(R.string.network_error));
                return;
            }
            refreshAll();
        }
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before views exist. The handlers below reach recyclerView and
        // adapter, which are only set in onViewCreated.
        registerEventBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.same_list_fragment, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseNode node) {
        // Assumes every BaseNode posted on the bus is a FamilyAnchorInfo. The cast throws for any
        // other node type.
        FamilyAnchorInfo anchorInfo = (FamilyAnchorInfo) node;
        scrollToPosition(anchorInfo.getIndex());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeLayout;
        bannerPager = binding.bannerPager;
        binding.noDataText.setOnClickListener(this);

        refreshLayout.setColorSchemeResources(R.color.color_primary);
        refreshLayout.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(getActivity(), "main_slide_refresh");
            refreshAll();
        });
        binding.stickyLayout.setPreLoad(true);
        // Returns false when there are no more pages and true when a request was started.
        // doFinally in loadAnchors later turns the loading state off.
        recyclerView.setOnLoadMoreListener(() -> {
            if (page > totalPages) {
                ToastUtils.showResToast(R.string.already_bottom);
                return false;
            }
            loadAnchors(page);
            return true;
        }, false);
        adapter = new FamilyAnchorAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFamilyAnchor bean) {
        Intent intent = RoomActivity.getIntent(getContext(), bean.getAnchor());

        // The adapter's parent index is a position in the adapter's flattened data, which may
        // include expanded child rows, so the parent is read from the adapter's data.
        int index = adapter.findParentNode(bean.getAnchor());
        // A negative result means the anchor belongs to no group in the adapter. The room then
        // opens without a follow list.
        if (index >= 0) {
            FamilyAnchorInfo familyAnchorInfo = (FamilyAnchorInfo) adapter.getData().get(index);
            intent.putParcelableArrayListExtra("follow_list", (ArrayList) familyAnchorInfo.getOnlineUsers());
        }
        startActivity(intent);
    }
}
