/*
 * Drives a home screen of hot anchors: a header with two hot cards and two live video previews (or
 * an ad banner), then a paged list with ads mixed in. On creation it first consumes any pending
 * link from the launching intent or a stored startup ad, then asks HotAnchorVM for data. Each
 * LiveData update goes through onDataChanged, which rebuilds the header via fillTopAnchors, merges
 * anchors into anchorList (shared with the adapter) and inserts ads. Lifecycle and visibility
 * callbacks all funnel into updateVideoPlayback to start or stop the previews. Taps open rooms,
 * games, web links or sub-lists, and room launches carry a follow list built from the header and
 * list anchors.
 */
package com.zalveren.miaolive.majia.water;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.AdInfo;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.model.VoiceItem;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding;
import com.zalveren.miaolive.databinding.WaterHotAnchorFragmentBinding;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.HotAnchorData;
import com.zalveren.miaolive.model.SuggestFollowBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.HomeAdEvent;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SameListActivity;
import com.zalveren.miaolive.ui.adapter.HotAnchorAdapter;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.ui.fragment.SuggestFollowDialogFragment;
import com.zalveren.miaolive.ui.vm.HotAnchorVM;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.PlayUrlUtils;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WaterHotAnchorFragment extends BaseFragment implements View.OnClickListener {
    private HotAnchorVM viewModel;
    private WaterHotAnchorFragmentBinding binding;
    private HotAnchorAdapter adapter;
    /**
     * The adapter is built over this same list, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<Anchor> anchorList = new ArrayList<>();
    /**
     * Holds either nothing, two hot anchors, or four entries: hot at 0 and 1, recommended videos
     * at 2 and 3.
     */
    private List<Anchor> topAnchors = new ArrayList<>();
    /**
     * Replaced only on a fresh load, so load-more pages reuse the ad set from the last refresh.
     */
    private List<Advertisement> advertisements = new ArrayList<>();
    /**
     * Set when a suggested-follow request starts and not cleared in this class, so later calls
     * return early.
     */
    private boolean followLoading;
    /**
     * Consumed in onResume, which clears it before loading so one request fires per flag.
     */
    private boolean pendingFollowLoad;

    private void handleIncomingLink() {
        Activity activity = getActivity();
        if (activity == null) return;

        // A link with room parameters takes priority over any stored ad; when it opens a room the
        // stored ad is left untouched for later.
        Uri data = activity.getIntent().getData();
        if (data != null) {
            // The data is cleared before parsing so the same link is not handled again when the
            // fragment is recreated.
            activity.getIntent().setData(null);
            try {
                Anchor anchor = new Anchor();
                // A missing query parameter makes Integer.valueOf throw NumberFormatException,
                // which is swallowed and falls through to the stored-ad path below.
                anchor.setRoomId(Integer.valueOf(data.getQueryParameter("roomId")));
                anchor.setServerId(Integer.valueOf(data.getQueryParameter("serviceId")));
                anchor.setUserIdx(Integer.valueOf(data.getQueryParameter("userIdx")));
                if (anchor.isLegal()) {
                    startActivity(RoomActivity.getIntent(activity, anchor));
                    return;
                }
            } catch (NumberFormatException ignored) {
            }
        }

        AppHolder appHolder = (AppHolder) getActivity().getApplication();

        AdInfo intent = appHolder.getAd();
        if (intent == null) return;

        String link = intent.getLink();
        int roomId = intent.getRoomId();
        // The ad is removed from the application holder before any navigation, so it is acted on
        // at most once.
        appHolder.setAd(null);
        // A nonzero room id wins over the link; the link is opened only when there is no room.
        if (roomId != 0) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(roomId);
            anchor.setUserIdx(Integer.valueOf(intent.getUserIdx()));
            anchor.setServerId(intent.getServerId());
            getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
        } else if (CommonUtils.isNotEmpty(link)) {
            WebNavigator.open(getContext(), link);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.water_hot_anchor_fragment, container, false);
        // Starts as true so the empty-state layout is not shown before the first response arrives.
        binding.setHasData(true);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view model is created, so a deep link can leave this screen before any
        // data is requested.
        handleIncomingLink();
        viewModel = getViewModel(HotAnchorVM.class);
        viewModel.initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final WaterHotAnchorFragmentBinding binding = this.binding;
        // Observing with the view lifecycle owner stops updates once the view is destroyed, even
        // though the fragment lives on.
        viewModel.getHotLiveData().observe(getViewLifecycleOwner(), this::onDataChanged);
        binding.topItemBinding2.itemLayout.setOnClickListener(this);
        binding.topItemBinding.itemLayout.setOnClickListener(this);
        binding.recAnchorViewBinding.videoView.setOnClickListener(this);
        binding.recAnchorViewBinding2.videoView.setOnClickListener(this);

        // The spinner is shown up front because initData was already started in onCreate;
        // onDataChanged turns it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(getActivity(), "main_slide_refresh");
            viewModel.refresh();
        });

        binding.anchorRecyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());

        adapter = new HotAnchorAdapter(anchorList);
        adapter.setOnItemClickListener((parent, itemView, anchor, position) -> {
            handleItemClick(anchor);
        });
        binding.anchorRecyclerView.setAdapter(adapter);
    }

    private void fillTopAnchors(HotAnchorData data, WaterHotAnchorFragmentBinding binding) {
        // Load-more pages leave the header alone; only a first page or refresh rebuilds it.
        if (data.isLoadMore()) return;

        topAnchors.clear();

        List<Anchor> hotRecAnchor = data.getHotRecAnchor();
        List<AdInfo> adInfoList = data.getAdInfoList();

        // With fewer than two hot anchors, topAnchors stays empty. topAnchors keeps the two hot cards at 0 and 1,
        // followed by the two recommended videos at 2 and 3, and onClick relies on this order.
        if (data.getHotAnchor().size() > 1) {
            topAnchors.add(data.getHotAnchor().get(0));
            topAnchors.add(data.getHotAnchor().get(1));
        }

        // The header cards need more than two hot anchors, a stricter test than the two needed for
        // topAnchors, because onDataChanged only drops the first two from the list in that case.
        if (data.getHotAnchor().size() > 2) {
            binding.constraintLayout.setVisibility(View.VISIBLE);
            bindTopItem(data.getHotAnchor().get(0), this.binding.topItemBinding);
            bindTopItem(data.getHotAnchor().get(1), this.binding.topItemBinding2);
        }

        // Recommended videos are preferred over the banner; the previews are stopped and restarted
        // so they switch to the new streams.
        if (topAnchors.size() > 1 && hotRecAnchor.size() > 1) {
            topAnchors.add(hotRecAnchor.get(0));
            topAnchors.add(hotRecAnchor.get(1));
            binding.adBannerViewPager.setVisibility(View.GONE);
            binding.constraintLayout.setVisibility(View.VISIBLE);
            binding.recAnchorViewBinding.videoView.stop();
            binding.recAnchorViewBinding2.videoView.stop();
            updateVideoPlayback(true);
        } else if (CommonUtils.isNotEmptyList(adInfoList)) {
            binding.adBannerViewPager.setVisibility(View.VISIBLE);
            binding.constraintLayout.setVisibility(View.GONE);
            BannerSetup.setUpBanner(adInfoList, binding.adBannerViewPager, requireActivity());
        } else {
            // With neither videos nor ads, looping is stopped before the banner is hidden so it
            // does not keep cycling off screen.
            binding.adBannerViewPager.setCanLoop(false);
            binding.adBannerViewPager.stopLoop();
            binding.adBannerViewPager.setVisibility(View.GONE);
            binding.constraintLayout.setVisibility(View.GONE);
        }

        EventBus.getDefault().post(new HomeAdEvent());
    }

    private void bindTopItem(Anchor anchor, HotAnchorListTopItemBinding topItemBinding) {
        topItemBinding.ivCover.setImage(anchor.getBigPic());
        topItemBinding.itemLayout.setTag(anchor);
        topItemBinding.tvFamily.setText(anchor.getFamilyName().trim());
        // Falls back to a default location string when the area is empty.
        topItemBinding.tvLocation.setText(TextUtils.isEmpty(anchor.getArea()) ? getActivity().getResources().getString(R.string.default_location) : anchor.getArea());
        topItemBinding.tvCount.setText(NumberFormatUtil.formatCount(getActivity(), anchor.getTotalNum()));
        topItemBinding.tvName.setText(anchor.getAnchorName());
        // The level view is shown only for a positive star level, and its image is then taken from
        // the anchor level.
        if (anchor.getStarLevel() > 0) {
            topItemBinding.levelView.setVisibility(View.VISIBLE);
            topItemBinding.levelView.initLevelRes(anchor.getAnchorLevel());
        } else {
            topItemBinding.levelView.setVisibility(View.GONE);
        }
    }

    private void removeHiddenTabs(HotAnchorData data) {
        // Only the initial response carries tabs to filter; tabs with id 100 or 1 are removed in
        // place from the data's own list.
        if (!data.isInit()) return;

        List<HomeTab> homeTabs = data.getHomeTabs();
        if (CommonUtils.isNotEmptyList(homeTabs)) {
            Iterator<HomeTab> iterator = homeTabs.iterator();
            while (iterator.hasNext()) {
                int tabid = iterator.next().getTabid();
                if (tabid == 100 || tabid == 1) {
                    iterator.remove();
                }
            }
        }
    }

    // loopStatus 0: each ad at its own position; 1: a random ad after every "position" anchors
    private void insertAdvertisements(List<Advertisement> mAdList, List<Anchor> list) {
        // Empty or missing input leaves the list unchanged; the first ad's loopStatus decides the
        // mode for the whole set.
        if (mAdList == null || mAdList.size() == 0 || list == null) {
            return;
        }
        int addtions = 0;
        int adType = mAdList.get(0).getLoopStatus();
        if (adType == 0) {
            for (Advertisement ad : mAdList) {
                // Positions are one-based and each earlier ad shifts later rows by one, so
                // additions is added. Example: ads at positions 3 and 5 in ten anchors go to index
                // 2, then index 4 + 1 = 5.
                int pos = (ad.getPosition() - 1) + addtions;
                if (pos >= list.size()) continue;
                // On load-more the whole list is processed again; a slot that already holds an ad
                // is kept, but still counted in additions so later offsets stay aligned.
                if (!list.get(pos).isAdvertisement()) {
                    Anchor anchor = new Anchor();
                    anchor.setAdvertisement(ad);
                    list.add(pos, anchor);
                }
                addtions++;
            }
        } else if (adType == 1) {
            // The count uses the list size before insertion. Example: position 4 and ten anchors
            // give two ads, at index 4 and then (2 * 4) + 1 = 9, each after four anchors.
            int addCount = list.size() / mAdList.get(0).getPosition();
            int loop = mAdList.get(0).getPosition();
            Random random = new Random();
            for (int i = 0; i < addCount; i++) {
                int pos = ((i + 1) * loop) + i;
                if (pos >= list.size()) continue;
                if (!list.get(pos).isAdvertisement()) {
                    Advertisement ad = mAdList.get(random.nextInt(mAdList.size()));
                    Anchor anchor = new Anchor();
                    anchor.setAdvertisement(ad);
                    list.add(pos, anchor);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hidden means the previews stop; shown means they may resume if the other visibility
        // checks pass.
        updateVideoPlayback(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVideoPlayback(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming tries to restart the previews and then runs any deferred follow suggestion.
        updateVideoPlayback(true);
        if (pendingFollowLoad) {
            pendingFollowLoad = false;
            loadSuggestFollow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVideoPlayback(false);
    }

    private void loadSuggestFollow() {
        if (followLoading) {
            return;
        }
        // Tourist accounts never get the follow suggestion, and the busy flag is not set for them.
        if (User.get().isTourist()) {
            return;
        }
        followLoading = true;
        // Retries up to three times, delivers on the main thread and is tied to this fragment's
        // lifecycle; the dialog shows only if the fragment is still attached.
        addDisposable(TypedFactory.get(ServerUrls.getUrl("/Room/GetRecAnchor")).add("type", 2).asResponseList(SuggestFollowBean.class).retry(3L).observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this)).subscribe(list -> {
                    if (isAdded()) {
                        SuggestFollowDialogFragment.newInstance(list).show(getParentFragmentManager());
                    }
                }));
    }

    public void updateVideoPlayback(boolean userVisible) {
        if (!isAdded()) {
            return;
        }
        // Without a visible header there are no previews to start or stop.
        if (binding.constraintLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (userVisible) {
            boolean hidden = getParentFragment() != null && getParentFragment().isHidden();
            boolean userHint = getUserVisibleHint();
            // Playback starts only when the fragment is resumed, its parent is not hidden and the
            // user hint is true.
            if (!isResumed() || hidden || !userHint) {
                return;
            }
            // If either preview is idle, both are started again.
            if (!binding.recAnchorViewBinding.videoView.isPlayVideo() ||
                    !binding.recAnchorViewBinding2.videoView.isPlayVideo()) {
                playTopVideos();
            }
        } else {
            binding.recAnchorViewBinding.videoView.stop();
            binding.recAnchorViewBinding2.videoView.stop();
        }
    }

    private void playTopVideos() {
        if (topAnchors != null && topAnchors.size() > 1) {
            binding.constraintLayout.setVisibility(View.VISIBLE);
            // Both previews are muted-style video-only URLs built from the recommended anchors at
            // indices 2 and 3, with their big pictures as placeholders.
            String left = PlayUrlUtils.buildPlayUrlVideoOnly(topAnchors.get(2).getFlv(), true);
            String right = PlayUrlUtils.buildPlayUrlVideoOnly(topAnchors.get(3).getFlv(), true);
            binding.recAnchorViewBinding.videoView.play(left, topAnchors.get(2).getBigPic());
            binding.recAnchorViewBinding2.videoView.play(right, topAnchors.get(3).getBigPic());
        } else {
            binding.constraintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any action.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_left:
                // Header taps act only when topAnchors holds all four entries, mapping the two
                // cards to 0 and 1 and the two videos to 2 and 3.
                if (topAnchors.size() >= 4) {
                    handleItemClick(topAnchors.get(0));
                }
                break;
            case R.id.iv_right:
                if (topAnchors.size() >= 4) {
                    handleItemClick(topAnchors.get(1));
                }
                break;
            case R.id.ll_video1:
                if (topAnchors.size() >= 4) {
                    handleItemClick(topAnchors.get(2));
                }
                break;
            case R.id.ll_video2:
                if (topAnchors.size() >= 4) {
                    handleItemClick(topAnchors.get(3));
                }
                break;
            case R.id.tv_goupdate:
                // The retry button reloads from scratch, showing the spinner until onDataChanged
                // arrives.
                binding.swipeRefreshLayout.setRefreshing(true);
                viewModel.initData();
                break;
            default:
                break;
        }

    }

    private void handleItemClick(Anchor anchor) {
        // Item types 0, 1 and 2 open rooms with a follow list, 4 opens a sub-list, 3 handles an
        // ad; any other type does nothing.
        switch (anchor.getItemType()) {
            case 0:
                startRoomWithFollowList(RoomActivity.getIntent(getActivity(), anchor));
                break;
            case 2:
                VoiceItem voiceItem = anchor.getVoiceItem();
                startRoomWithFollowList(RoomActivity.getVoiceIntent(getActivity(),
                        voiceItem.getRoomId(), voiceItem.getServerId(), voiceItem.getRoomName(), voiceItem.getRoomPic(), anchor.getUserIdx()));
                break;
            case 4:
                openSameList(anchor.getHomeTab());
                break;
            case 1:
                startRoomWithFollowList(RoomActivity.getIntent(getActivity(), anchor.getMultiplay().getRoomid(),
                        anchor.getMultiplay().getServerid(), anchor.getMultiplay().getRoomName(), anchor.getMultiplay().getRoomPic()));
                break;
            case 3:
                Advertisement advertisement = anchor.getAdvertisement();
                int userIdx = User.get().getIdx();
                FragmentActivity activity = getActivity();
                // Ad clicks are reported both to the promo stats service and as an analytics event
                // before navigating.
                PromoStatsReporter.reportAdClick(activity, userIdx, advertisement.getId());
                HashMap<String, String> params = new HashMap<>();
                params.put("main_hotList_ad_click", "smallView");
                MobclickAgent.onEvent(activity, "main_hotList_ad_click", params);
                // A room id is preferred, then a game id, then the ad link if it is not empty.
                if (advertisement.getRoomid() != 0) {
                    startActivity(RoomActivity.getIntent(activity, new Anchor(advertisement)));
                } else if (advertisement.getGameid() != 0) {
                    GameCenterHelper.openBannerGame(activity, advertisement.getGameid());
                } else {
                    if (!TextUtils.isEmpty(advertisement.getAdLink())) {
                        WebNavigator.open(getContext(), advertisement.getAdLink());
                    }
                }
                break;
        }

    }

    private void onDataChanged(HotAnchorData data) {
        // Spinners are stopped first so a null update does not leave them running.
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.anchorRecyclerView.setLoading(false);
        if (data == null) {
            return;
        }

        if (!data.isLoadMore()) {
            // The empty state is updated only on fresh loads, so an empty load-more page does not
            // hide the existing list.
            binding.setHasData(!data.isEmpty());
        }

        // The header is built before anchorList is cleared; it reads only the response, not the
        // current list.
        fillTopAnchors(data, binding);
        removeHiddenTabs(data);
        if (!data.isLoadMore()) {
            anchorList.clear();
            advertisements = data.getAdvertisements();
        }

        List<Anchor> anchors = data.getHotAnchor();
        if (CommonUtils.isNotEmptyList(data.getHotRecAnchor()) && data.getHotRecAnchor().size() > 1
                && data.getHotAnchor().size() > 2) {
            // When at least two recommended anchors exist and there are more than two hot anchors, the first
            // two hot anchors are already shown in the header cards. They are dropped here so they
            // do not appear twice. For example, 10 hot anchors leave indices 2..9 for the list.
            anchors = data.getHotAnchor().subList(2, data.getHotAnchor().size());
        }
        // Merges anchors into the shared list while skipping ones already present, which keeps
        // load-more pages from adding repeats.
        CommonUtils.addAllUnique(anchorList, anchors);
        // Ads are inserted after the merge so their positions count against the full list.
        insertAdvertisements(advertisements, anchorList);
        adapter.notifyDataSetChanged();

    }

    public void openSameList(HomeTab tab) {
        MobclickAgent.onEvent(getActivity(), "main_second_level_click");
        Intent intent = new Intent(getActivity(), SameListActivity.class);
        // The tab travels under its class's simple name as the extra key.
        intent.putExtra(HomeTab.class.getSimpleName(), tab);
        startActivity(intent);
    }

    @Override
    public void scrollToTop() {
        // Guards against a call before the view is created.
        if (binding != null) {
            binding.stickyLayout.scrollToTop();
        }
    }

    private void startRoomWithFollowList(Intent roomIntent) {
        if (roomIntent == null) {
            return;
        }
        // A fresh copy is sent so later changes to anchorList do not alter the list the room
        // screen received.
        ArrayList<Anchor> followList = new ArrayList<>();
        followList.addAll(anchorList);
        // Walking topAnchors backwards while inserting at 0 keeps their order at the front.
        // Example: header A, B, C, D not in the list gives A, B, C, D followed by the list;
        // entries already present are not added again.
        for (int i = topAnchors.size() - 1; i >= 0; i--) {
            if (!followList.contains(topAnchors.get(i))) {
                followList.add(0, topAnchors.get(i));
            }
        }
        roomIntent.putParcelableArrayListExtra("follow_list", followList);
        startActivity(roomIntent);
    }

}
