/*
 * Shows a two-column, paged grid of anchors for one home tab, with an optional banner strip above
 * it. lazyLoad and pull-to-refresh both reload page 1 of anchors and the banners, and scrolling to
 * the end loads currentPage until it passes totalPage. Tab id 99 sends the anchor request to the
 * nrLine endpoint; any other tab uses the tab's list endpoint. Both paths merge results into the
 * shared anchors list that the adapter renders. updateEmptyView chooses between the no-data panel
 * and the list from hasLoaded and hasBanners, which the loaders update. Tapping an anchor fetches
 * its live stream info and then opens RoomActivity with the whole list.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyRecyclerView;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.AdInfo;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.LazyFragment;
import com.zalveren.miaolive.databinding.SameListFragmentBinding;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.adapter.SameListAdapter;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ServerUrls;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 同频列表Fragment
 *
 */

public class SameListFragment extends LazyFragment implements View.OnClickListener, ItemClickListener<Anchor> {

    /**
     * This is the backing list handed to SameListAdapter in onViewCreated. It is cleared and
     * refilled in place so the adapter keeps the same reference, and the whole list goes to
     * RoomActivity on an item click.
     */
    protected ArrayList<Anchor> anchors = new ArrayList<>();
    /**
     * Stays at 1 when the arguments hold no HomeTab; the value 99 switches loading to
     * loadNearbyAnchors.
     */
    private int tabId = 1;
    /**
     * Holds the next page to request, not the last one loaded, because each successful load
     * increments it through nextPage.
     */
    private int currentPage = 1;
    private int totalPage = 1;
    private StickyRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private SameListAdapter adapter;
    /**
     * Set after a successful anchor load and cleared by the error callbacks, so updateEmptyView
     * can bring back the no-data panel.
     */
    private boolean hasLoaded;
    private List<AdInfo> banners = new ArrayList<>();

    private BannerViewPager bannerPager;
    private boolean hasBanners;

    private void loadBanners() {
        // When AppPackageUtils.isCheckingIn reports true for M00123, no banner request is made and
        // hasBanners keeps its current value.
        if (AppPackageUtils.isCheckingIn("M00123")) {
            return;
        }
        addDisposable(HomeAdManager.getInstance().loadAdList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(adListData -> {
                    List<AdInfo> bannerList = adListData.getBannerList();
                    if (bannerList.size() == 0) {
                        // An empty banner list is turned into an error so it takes the same path
                        // as a failed request and hides the banner area.
                        throw new IOException();
                    }
                })
                .doFinally(() -> {
                    // doFinally can run after the view is destroyed, and updateEmptyView reads
                    // getView(), so the call is guarded here.
                    if (getView() != null) {
                        updateEmptyView();
                    }
                })
                .to(RxLife.toMain(this))
                .subscribe(adListData -> {
                    banners = adListData.getBannerList();
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    BannerSetup.setUpBanner(banners, bannerPager, requireActivity());
                    hasBanners = true;
                }, throwable -> {
                    // Auto-scrolling is stopped before the pager is hidden, so a failed or empty
                    // banner load leaves no running loop.
                    bannerPager.setCanLoop(false);
                    bannerPager.stopLoop();
                    binding.rootLayout.setVisibility(View.GONE);
                    hasBanners = false;
                }));
    }

    private void loadAnchors(int page) {
        if (tabId == 99) {
            loadNearbyAnchors(page);
            return;
        }
        RxHttpNoBodyParam httpRequest = TypedFactory.parseD(ServerUrls.getBroadUrl("/mxfj/adanchorList"))
                .add("type", tabId)
                .add("useridx", User.get().getIdx())
                .add("page", page)
                .add("apiVer", 2);
        if (AppPackageUtils.isChannelIn("M00156", "M00123")) {
            // Sends 1 or 0 from AppHolder's isChecking flag, and only for the two listed channels.
            httpRequest.add("checking", AppHolder.getInstance().isChecking() ? 1 : 0);
        }
        addDisposable(httpRequest.asResponsePageList(Anchor.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success or error, so neither the load-more indicator nor the
                    // refresh spinner stays on.
                    recyclerView.setLoading(false);
                    refreshLayout.setRefreshing(false);
                })
                .to(RxLife.toMain(this))
                .subscribe(baseList -> {
                            totalPage = baseList.getTotalPage();
                            List<Anchor> list = baseList.getList();
                            // Page 1 replaces the list and later pages append, with the merge done
                            // by CommonUtils.addAllUnique.
                            if (page == 1) {
                                anchors.clear();
                            }
                            CommonUtils.addAllUnique(anchors, list);
                            adapter.notifyDataSetChanged();
                            // The page only advances on success, so a failed page is requested
                            // again on the next load-more.
                            nextPage();
                            hasLoaded = true;
                            updateEmptyView();
                        },
                        new SameListErrorHandler(this)));
    }

    private void loadNearbyAnchors(int page) {
        // The host for nrLine depends on AppPackageUtils.isMoreInLiveApp, and this request carries
        // no tab type.
        addDisposable(TypedFactory.parseD(AppPackageUtils.isMoreInLiveApp() ?
                ServerUrls.getTwUrl("/mxfj/nrLine") : ServerUrls.getBroadUrl("/mxfj/nrLine"))
                .add("page", page)
                .add("useridx", User.get().getIdx())
                .asResponsePageList(Anchor.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    recyclerView.setLoading(false);
                    refreshLayout.setRefreshing(false);
                })
                .to(RxLife.toMain(this))
                .subscribe(baseList -> {
                            // Uses the same merge and paging rules as loadAnchors, but errors go
                            // to SameListRetryErrorHandler.
                            if (page == 1) {
                                anchors.clear();
                            }
                            totalPage = baseList.getTotalPage();
                            CommonUtils.addAllUnique(anchors, baseList.getList());
                            adapter.notifyDataSetChanged();
                            nextPage();
                            hasLoaded = true;
                            updateEmptyView();
                        },
                        new SameListRetryErrorHandler(this)));
    }

    private void updateEmptyView() {
        LinearLayout llCommonNodata = getView().findViewById(R.id.ll_common_nodata);
        // Content from either source is enough to hide the no-data panel; the panel replaces the
        // list only when neither anchors nor banners have loaded.
        if (hasLoaded || hasBanners) {
            llCommonNodata.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

        } else {
            llCommonNodata.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    private void resetAndLoad() {
        currentPage = 1;
        loadAnchors(currentPage);
    }

    private void nextPage() {
        currentPage++;
    }

    /**
     * Unlike lazyLoad, this also turns on the refresh spinner, which the loaders' doFinally turns
     * off.
     */
    private void refreshList() {
        currentPage = 1;
        refreshLayout.setRefreshing(true);
        resetAndLoad();
        loadBanners();
    }

    @Override
    public void lazyLoad() {
        resetAndLoad();
        loadBanners();
    }

    /**
     * Marks the anchors as not loaded so updateEmptyView shows the no-data panel unless banners
     * are present, then returns false.
     */
    public boolean onNearbyError(Throwable e) throws Exception {
        hasLoaded = false;
        updateEmptyView();
        return false;
    }

    public boolean onAnchorError(Throwable e) throws Exception {
        hasLoaded = false;
        updateEmptyView();
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Anchor anchor, int viewType) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        addDisposable(LiveApi.getOnlineInfoByUser(anchor.getUserIdx())
                .doFinally(() -> {
                    // Because the room is launched in doFinally, it opens whether or not the
                    // lookup succeeded; on success the anchor already carries the updated flv,
                    // room, user and server values.
                    Intent intent = RoomActivity.getIntent(getActivity(), anchor);
                    intent.putParcelableArrayListExtra("follow_list", anchors);
                    startActivity(intent);
                })
                .subscribe(online -> {
                    anchor.setFlv(online.getFlv());
                    anchor.setRoomId(online.getRoomId());
                    anchor.setUserIdx(online.getUserIdx());
                    anchor.setServerId(online.getServerId());
                }));
    }


    private SameListFragmentBinding binding;

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        if (v.getId() == R.id.tv_goupdate) {
            // A retry is refused with a toast when there is no network, so no request is sent
            // without a connection.
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                ToastUtils.showToast(getString(R.string.network_error));
                return;
            }
            refreshList();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, and a missing HomeTab leaves tabId at 1.
        HomeTab homeTab = getArguments().getParcelable(HomeTab.class.getSimpleName());
        if (homeTab != null) {
            this.tabId = homeTab.getTabid();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.same_list_fragment, container, false);
        return binding.getRoot();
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
            refreshList();
        });
        recyclerView.setOnLoadMoreListener(() -> {
            // For example, with totalPage 3 the page counter reaches 4 after page 3 loads, so the
            // next scroll shows the bottom toast and returns false instead of sending a request.
            if (currentPage > totalPage) {
                ToastUtils.showResToast(R.string.already_bottom);
                return false;
            }
            loadAnchors(currentPage);
            return true;
        });
        // The adapter receives tabId as well as the anchors reference, so onCreate must have set
        // tabId before this runs.
        adapter = new SameListAdapter(getActivity(), anchors, tabId);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
    }
}
