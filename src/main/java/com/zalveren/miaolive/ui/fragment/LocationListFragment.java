/*
 * Shows a paged grid of anchors for one home tab, with an optional banner above it, and picks the
 * data source from the tab id passed in the arguments. Tab 99 reads a separate nearby endpoint in
 * three columns. Tab 2 loads nothing until location permission is granted and a location fix
 * arrives. Other tabs load the banner and the first page on lazy load. The fields page and
 * totalPage drive paging for refresh, load-more and every request. The empty-data layout appears
 * only while neither the list nor the banner has reported data.
 */
package com.zalveren.miaolive.ui.fragment;

import android.Manifest;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.hudong.qianmeng.R;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.NetworkUtils;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.tg.base.model.AdInfo;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.LazyFragment;
import com.zalveren.miaolive.databinding.LocationListFragmentBinding;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.adapter.SameListAdapter;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.LocationUtil;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.page.ApplyPositionDialogFragment;
import com.zalveren.page.PermissionListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionRequester;

public class LocationListFragment extends LazyFragment implements View.OnClickListener, ItemClickListener<Anchor> {

    /**
     * Backing list for the adapter, which receives this same instance, and sent whole to the room
     * screen as its follow list. Page 1 replaces its contents and later pages are merged in.
     */
    protected ArrayList<Anchor> anchors = new ArrayList<>();

    private LocationListFragmentBinding binding;
    private HomeTab tab;
    private SameListAdapter adapter;
    /**
     * Stays 1 when the arguments carry no tab; it selects the endpoint, the request type and the
     * column count.
     */
    private int tabId = 1;
    /**
     * The next page to request, not the last one loaded: it grows only after a successful load.
     * With totalPage 3, loading pages 1 to 3 leaves page at 4, so the next scroll shows the
     * already-at-bottom toast instead of a request.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * hasData and hasBanner together decide whether updateEmptyView shows the no-data layout.
     */
    private boolean hasData;

    private boolean hasBanner;
    private List<AdInfo> bannerList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments are set; the tab is stored under the HomeTab simple class name.
        tab = getArguments().getParcelable(HomeTab.class.getSimpleName());
        if (tab != null) {
            tabId = tab.getTabid();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.location_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // Only after the first lazy load, and only on the location tab. If permission was granted
        // while away and the content is still hidden, locating starts again. If permission is now
        // missing, the no-location layout is shown.
        if (!isFirstLoad() && tab.getTabid() == 2) {
            boolean hasPermission = PermissionRequester.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasPermission && binding.locationContent.getVisibility() != View.VISIBLE) {
                startLocating();
            } else if (!hasPermission) {
                updateLocationView(false);
            }
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_goupdate).setOnClickListener(this);
        view.findViewById(R.id.tv_local).setOnClickListener(this);
        binding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        // Pull-to-refresh records an analytics event, then reloads page 1 and the banner.
        binding.refreshLayout.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(getActivity(), "main_slide_refresh");
            refresh();
        });
        binding.recyclerView.setOnLoadMoreListener(() -> {
            // Returns false without a request once every page is loaded, and true after starting
            // the next page.
            if (page > totalPage) {
                ToastUtils.showResToast(R.string.already_bottom);
                return false;
            }
            loadAnchors(page);
            return true;
        });


        adapter = new SameListAdapter(getActivity(), anchors, tabId);
        adapter.setOnItemClickListener(this);
        // Tab 99 lays out three columns per row; every other tab uses two.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), tabId == 99 ? 3 : 2));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // The location tab never fetches here: the list loads from onLocated once a fix arrives,
        // or the tab shows the permission dialog and the no-location layout.
        if (tab.getTabid() == 2) {
            if (PermissionRequester.isGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocating();
            } else {
                showApplyPositionDialog();
                updateLocationView(false);
            }
        } else {
            loadBanners();
            refreshList();
        }
    }

    private void loadBanners() {

        // For this channel check the banner request is skipped entirely, leaving hasBanner
        // unchanged.
        if (AppPackageUtils.isCheckingIn("M00123")) {
            return;
        }

        // doFinally refreshes the empty view after success or error, so it reflects the new
        // hasBanner value. A successful reply with an empty banner list keeps the banner hidden
        // but still sets hasBanner true, which hides the no-data layout.
        addDisposable(HomeAdManager.getInstance().loadAdList().observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::updateEmptyView)
                .to(RxLife.toMain(this))
                .subscribe(adData -> {
                            List<AdInfo> btnList = adData.getBannerList();
                            bannerList = btnList;
                            if (CommonUtils.isNotEmptyList(bannerList)) {
                                binding.bannerLayout.setVisibility(View.VISIBLE);
                                BannerSetup.setUpBanner(bannerList, binding.banner, requireActivity());
                            }
                            hasBanner = true;
                        },
                        e -> {
                            // On error the banner stops looping and is hidden before hasBanner is
                            // cleared.
                            binding.banner.setCanLoop(false);
                            binding.banner.stopLoop();
                            binding.bannerLayout.setVisibility(View.GONE);
                            hasBanner = false;

                        }));
    }

    private void loadAnchors(int page) {
        // Tab 99 takes its own request path and skips the params built below.
        if (tabId == 99) {
            loadNearbyAnchors(page);
            return;
        }

        int myIdx = User.get().getIdx();
        RxHttpFormParam request = TypedFactory.create(ServerUrls.getBroadUrl("/mxfj/adanchorList"))
                .add("type", tabId)
                .add("useridx", myIdx)
                .add("page", page);
        // The checking flag is sent as 1 or 0, and only for these channels.
        if (AppPackageUtils.isChannelIn("M00156", "M00123")) {
            request.add("checking", AppHolder.getInstance().isChecking() ? 1 : 0);
        }

        // the location tab sends the current position to a separate endpoint
        if (tabId == 2) {
            LocationUtil.LocationInfo locationInfo = LocationUtil.getLastLocation();
            // With no cached location, 0 is sent for both coordinates.
            double lon = locationInfo == null ? 0 : locationInfo.getLongitude();
            double lat = locationInfo == null ? 0 : locationInfo.getLatitude();
            request.add("lon", lon);
            request.add("lat", lat);
            request.setUrl(ServerUrls.getBroadUrl("/mxfj/nearList"));
        }
        request.asResponsePageList(Anchor.class).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    binding.recyclerView.setLoading(false);
                    binding.refreshLayout.setRefreshing(false);
                })
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    totalPage = pageList.getTotalPage();
                    List<Anchor> anchors = pageList.getList();
                    // A first-page reply replaces the list, while later pages are merged in
                    // through CommonUtils.addAllUnique.
                    if (page == 1) {
                        this.anchors.clear();
                    }
                    // The lambda's local anchors shadows the field, so the field is named through
                    // the outer instance.
                    CommonUtils.addAllUnique(LocationListFragment.this.anchors, anchors);
                    adapter.notifyDataSetChanged();
                    // Advanced only here, so a page that failed is asked for again on the next
                    // scroll.
                    increasePage();
                    hasData = true;
                    updateEmptyView();
                }, this::onLoadFailed);
    }

    private void loadNearbyAnchors(int page) {
        int myIdx = User.get().getIdx();
        // The host helper depends on isMoreInLiveApp; the request sends only page and user index.
        String serviceUrl = AppPackageUtils.isMoreInLiveApp() ? ServerUrls.getTwUrl("/mxfj/nrLine") : ServerUrls.getBroadUrl("/mxfj/nrLine");
        addDisposable(TypedFactory.create(serviceUrl)
                .add("page", page)
                .add("useridx", myIdx)
                .asResponsePageList(Anchor.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    binding.recyclerView.setLoading(false);
                    binding.refreshLayout.setRefreshing(false);
                })
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    if (page == 1) {
                        anchors.clear();
                    }
                    totalPage = pageList.getTotalPage();

                    CommonUtils.addAllUnique(anchors, pageList.getList());
                    adapter.notifyDataSetChanged();
                    increasePage();
                    hasData = true;
                    updateEmptyView();
                }, this::onNearbyLoadFailed));
    }


    /**
     * Clears hasData and refreshes the empty view; the returned value is not used by the
     * subscriber.
     */
    public boolean onLoadFailed(Throwable throwable) throws Exception {
        hasData = false;
        updateEmptyView();
        return false;
    }

    public boolean onNearbyLoadFailed(Throwable throwable) throws Exception {
        hasData = false;
        updateEmptyView();
        return false;
    }

    private void updateEmptyView() {
        // Does nothing once the fragment view is gone. getView() is null after onDestroyView.
        if (getView() == null) {
            return;
        }
        LinearLayout llNoData = getView().findViewById(R.id.ll_common_nodata);
        // The list is hidden only when both flags are false; either one alone keeps it visible.
        if (!hasData && !hasBanner) {
            llNoData.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void refreshList() {
        // Always restarts from page 1, so a successful reply clears the old list.
        page = 1;
        loadAnchors(page);
    }

    private void increasePage() {
        page++;
    }

    private void showLocationFailed() {
        updateLocationView(false);
    }

    /**
     * Runs on the UI thread once a fix is cached: it shows the location content, then loads the
     * banner and the first page.
     */
    private void onLocated() {
        updateLocationView(true);
        loadBanners();
        refreshList();
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving too soon after the previous one are ignored.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_goupdate:
                // The retry button does nothing but show a toast when no network is available.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.showToast(getString(R.string.network_error));
                    return;
                }
                refresh();
                break;
            case R.id.tv_local:
                requestLocationPermission();
                break;
        }
    }

    private void refresh() {
        page = 1;
        // Shows the spinner at once, then requests page 1 and the banner in parallel.
        binding.refreshLayout.setRefreshing(true);
        refreshList();
        loadBanners();
    }

    private void requestLocationPermission() {
        // Asks only for fine location, first with an explanation dialog, and if it is denied for
        // good, with a dialog that forwards to system settings. Granting starts locating, while
        // any denial shows the no-location layout.
        PermissionBuilder builder = PermissionRequester.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION);
        builder.onExplainRequestReason((explainScope, deniedList) -> explainScope.showRequestReasonDialog(deniedList, getString(R.string.location_permission_explanation),
                getString(R.string.ok), getString(R.string.cancel)));
        builder.onForwardToSettings((settingScope, deniedList) ->
                settingScope.showForwardToSettingsDialog(deniedList, getString(R.string.permission_setting), getString(R.string.ok), getString(R.string.cancel))
        );
        builder.request((allGranted, grant, deny) -> {
            if (allGranted) {
                startLocating();
            } else {
                updateLocationView(false);
            }
        });
    }

    private void startLocating() {
        if (getActivity() == null) {
            return;
        }

        // Tourist accounts get the bind dialog instead, and no location request is made.
        if (User.get().isTourist()) {
            TouristBindDialogFragment.show(getActivity());
            return;
        }

        LocationUtil.init(getActivity());
        // The callback may arrive off the main thread, so UI updates are posted with
        // runOnUiThread. It is dropped if the fragment has detached by then.
        LocationUtil.setLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (getActivity() == null) {
                    return;
                }
                // Success is judged by LocationUtil's cached location, not by the location object
                // passed to the callback.
                if (LocationUtil.getLastLocation() != null) {
                    getActivity().runOnUiThread(LocationListFragment.this::onLocated);
                } else {
                    getActivity().runOnUiThread(LocationListFragment.this::showLocationFailed);
                }
            }
        });
    }

    /**
     * True shows the location content and false shows the no-location layout, whatever the
     * permission state.
     */
    private void updateLocationView(boolean hasPermission) {
        if (hasPermission) {
            binding.noLocationLayout.setVisibility(View.GONE);
            binding.locationContent.setVisibility(View.VISIBLE);
        } else {
            binding.noLocationLayout.setVisibility(View.VISIBLE);
            binding.locationContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Anchor anchor, int position) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }

        // Looks up the anchor's live room first and copies its stream, room, user and server ids
        // onto the anchor. doFinally runs after that success handler and also after an error, so
        // the room screen opens either way, with updated fields only when the lookup succeeded.
        addDisposable(LiveApi.getOnlineInfoByUser(anchor.getUserIdx()).doFinally(() -> {
            Intent intent = RoomActivity.getIntent(getActivity(), anchor);
            intent.putParcelableArrayListExtra("follow_list", anchors);
            startActivity(intent);
        }).subscribe(online -> {
            anchor.setFlv(online.getFlv());
            anchor.setRoomId(online.getRoomId());
            anchor.setUserIdx(online.getUserIdx());
            anchor.setServerId(online.getServerId());
        }));

    }

    /**
     * Only the dialog's position callback does anything: it starts the permission request.
     * onPermissionRequest is left empty.
     */
    public void showApplyPositionDialog() {
        ApplyPositionDialogFragment dialogFragment = new ApplyPositionDialogFragment();
        dialogFragment.setApplyListener(new PermissionListener() {
            @Override
            public void onPermissionRequest() {

            }

            @Override
            public void position() {
                requestLocationPermission();
            }
        });
        dialogFragment.show(getChildFragmentManager());
    }

}
