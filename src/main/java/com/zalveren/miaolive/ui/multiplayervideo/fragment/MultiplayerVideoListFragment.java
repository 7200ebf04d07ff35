/*
 * Shows multiplayer rooms in a two-column grid with a banner strip above, and opens a room on tap.
 * onCreateView inflates the binding, and onViewCreated builds the grid, fetches MultiplayVideoVM
 * and observes its live data. lazyLoad starts the first data and banner loads. Each update from
 * the view model goes through onVideoDataLoaded, which edits multiplays and notifies the adapter;
 * clicks read the same list back to build the follow list passed to RoomActivity.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.AdInfo;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.model.Multiplay;
import com.zalveren.miaolive.base.LazyFragment;
import com.zalveren.miaolive.databinding.MultiplayListFragmentBinding;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.model.MultiplayVideoData;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.ui.multiplayervideo.adapter.MultiplayerVideoAdapter;
import com.zalveren.miaolive.ui.multiplayervideo.vm.MultiplayVideoVM;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.CommonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MultiplayerVideoListFragment extends LazyFragment {
    private MultiplayVideoVM viewModel;
    private MultiplayListFragmentBinding binding;
    private MultiplayerVideoAdapter adapter;
    private ArrayList<Multiplay> multiplays = new ArrayList<>();

    public MultiplayerVideoListFragment() {
    }


    private List<AdInfo> mBanners = new ArrayList<>();

    /**
     * Fetches ad data and shows the banner only when the banner list has entries; any failure,
     * including an empty list, stops the pager's looping and hides the banner.
     */
    private void loadBanners() {
        if (AppPackageUtils.isCheckingIn("M00123")) return;
        addDisposable(HomeAdManager.getInstance().loadAdList().doOnNext(adListData -> {
            // Throwing here turns an empty banner list into an error, so the error handler below
            // hides the banner instead of showing an empty pager.
            if (adListData.getBannerList().size() == 0) {
                throw new IOException();
            }
        }).to(RxLife.toMain(this)).subscribe(adListData -> {
            mBanners = adListData.getBannerList();
            if (CommonUtils.isNotEmptyList(mBanners)) {
                binding.bannerLayout.setVisibility(View.VISIBLE);
                BannerSetup.setUpBanner(mBanners, binding.bannerPager, requireActivity());
            }
        }, throwable -> {
            //失败隐藏banner
            binding.bannerPager.setCanLoop(false);
            binding.bannerPager.stopLoop();
            binding.bannerLayout.setVisibility(View.GONE);
        }));
    }

    private void initItemClick() {
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void initViews() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        //刷新设置
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
        // The lambda reads the viewModel field only when a refresh fires, so it works even though
        // onViewCreated assigns viewModel after initViews returns.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.refresh());
        //加载更多
        binding.recyclerView.setOnLoadMoreListener(() -> {
            return viewModel.loadMore();
        });

        // The adapter is created here, so initItemClick must run after initViews or adapter would
        // still be null.
        adapter = new MultiplayerVideoAdapter(multiplays);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        viewModel.initData();
        loadBanners();
    }

    /**
     * Applies one list update: actions 1 and 2 replace the list, and any other action appends.
     * Example: with 20 rooms shown, action 2 carrying 10 rooms leaves 10, while action 3 carrying
     * 10 leaves 30. A null list adds nothing but still clears for actions 1 and 2.
     */
    private void onVideoDataLoaded(MultiplayVideoData data) {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.recyclerView.setLoading(false);

        switch (data.getAction()) {
            case 1:
            case 2:
                multiplays.clear();
                break;
        }
        if (data.getList() != null) {
            multiplays.addAll(data.getList());
        }
        adapter.notifyDataSetChanged();
        // An empty list hides the sticky layout and shows the no-data view; a non-empty list does
        // the reverse.
        if (multiplays.isEmpty()) {
            binding.stickyLayout.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.stickyLayout.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }

    private void onItemClick(ViewGroup viewGroup, View view, Multiplay data, int position) {
        openRoomWithFollowList(RoomActivity.getIntent(getActivity(), data.getRoomid(), data.getServerid(),
                data.getRoomName(), data.getRoomPic()));
    }

    /**
     * Adds every loaded room, converted to Anchor, as the "follow_list" extra. A null intent from
     * RoomActivity.getIntent stops here without starting anything.
     */
    private void openRoomWithFollowList(Intent intent) {
        if (intent == null) {
            return;
        }
        ArrayList<Anchor> list = new ArrayList<>();
        if (CommonUtils.isNotEmptyList(multiplays)) {
            for (Multiplay multiplay : multiplays) {
                list.add(new Anchor(multiplay));
            }
        }
        intent.putParcelableArrayListExtra("follow_list", list);
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.multiplay_list_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        HomeTab tab = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            tab = arguments.getParcelable(HomeTab.class.getSimpleName());
            if (tab != null) {
                tab.getTabid();
            }
        }

        initViews();
        // viewModel is set only here, after initViews; lazyLoad dereferences it, so it must not
        // run before this point.
        viewModel = getViewModel(MultiplayVideoVM.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // onVideoDataLoaded does not touch a stale binding.
        viewModel.getLiveData().observe(getViewLifecycleOwner(), this::onVideoDataLoaded);
        initItemClick();
    }
}
