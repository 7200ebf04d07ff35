/*
 * Runs a home page of live anchors: two top anchor cards, then either two recommended-anchor video
 * previews or an ad banner, a row of home tabs, and a scrolling list with ads inserted among the
 * anchors. Results from HotAnchorVM's hot live data reach onHotDataLoaded, which rebuilds the top
 * area through bindHotData and bindHomeTabs, then merges anchors into listAnchors, the list the
 * adapter draws. displayAnchors is filled by bindHotData and read by onClick, playFeaturedVideos
 * and startRoomWithFollowList. Lifecycle and visibility callbacks start or stop the previews
 * through updateVideoPlayback. onCreate opens any deep link or pending ad before asking for the
 * first data.
 */
package com.zalveren.miaolive.majia.grape;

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
import com.tg.base.util.TypedFactory;
import com.tg.base.model.AdInfo;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.model.VoiceItem;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.GrapeHotAnchorFragmentBinding;
import com.zalveren.miaolive.databinding.HotAnchorListTopItemBinding;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.HotAnchorData;
import com.zalveren.miaolive.model.SuggestFollowBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.HomeAdEvent;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SameListActivity;
import com.zalveren.miaolive.ui.adapter.HotAnchorAdapter;
import com.zalveren.miaolive.ui.adapter.HotTabAdapter;
import com.zalveren.miaolive.ui.fragment.SuggestFollowDialogFragment;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.ui.vm.HotAnchorVM;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.NumberFormatUtil;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.WebNavigator;
import com.zalveren.miaolive.util.PlayUrlUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class GrapeHotAnchorFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Null until onCreateView runs, which is why scrollToTop and updateVideoPlayback check it
     * before use.
     */
    private GrapeHotAnchorFragmentBinding binding;
    private HotAnchorAdapter adapter;
    /**
     * When true at onResume, it is cleared and one suggested-follow request is made.
     */
    private boolean needSuggestLoad;
    /**
     * Set before a suggested-follow request is sent; while it is true, requestSuggestFollow
     * returns at once.
     */
    private boolean suggestLoading;
    private HotAnchorVM viewModel;
    /**
     * Replaced only by first-page results, then inserted into listAnchors again after every page
     * so later pages also get ads.
     */
    private List<Advertisement> advertisements = new ArrayList<>();
    private List<Anchor> displayAnchors = new ArrayList<>();
    /**
     * The adapter is built on this same list, so onHotDataLoaded edits it in place and then calls
     * notifyDataSetChanged rather than handing over a new list.
     */
    private ArrayList<Anchor> listAnchors = new ArrayList<>();
    /**
     * The tab adapter holds this list, so bindHomeTabs clears and refills it instead of replacing
     * the reference.
     */
    private List<HomeTab> homeTabs = new ArrayList<>();

    /**
     * Fills one top card; the anchor is stored as the card's tag. The level view is shown only
     * when the star level is above zero, but it is drawn from the anchor level.
     */
    private void bindTopAnchor(Anchor anchor, HotAnchorListTopItemBinding binding) {
        binding.ivCover.setImage(anchor.getBigPic());
        binding.layoutItem.setTag(anchor);
        binding.tvFamily.setText(anchor.getFamilyName().trim());
        // An empty area falls back to the default_location string.
        binding.tvLocation.setText(TextUtils.isEmpty(anchor.getArea()) ? getActivity().getResources().getString(R.string.default_location) : anchor.getArea());
        binding.tvNum.setText(NumberFormatUtil.formatCount(getActivity(), anchor.getTotalNum()));
        binding.tvName.setText(anchor.getAnchorName());
        if (anchor.getStarLevel() > 0) {
            binding.levelView.setVisibility(View.VISIBLE);
            binding.levelView.initLevelRes(anchor.getAnchorLevel());
        } else {
            binding.levelView.setVisibility(View.GONE);
        }
    }

    /**
     * A deep link in the activity intent wins over the pending app ad; the ad is handled only when
     * no link is present, its numbers fail to parse, or the anchor they give is not legal.
     */
    private void openDeepLinkOrAd() {
        Activity activity = getActivity();
        if (activity == null) return;
        Uri data = activity.getIntent().getData();
        if (data != null) {
            // The intent data is cleared before use so a later call on the same activity does not
            // open the room again.
            activity.getIntent().setData(null);
            try {
                Anchor anchor = new Anchor();
                // A missing query parameter also ends in NumberFormatException, since
                // Integer.valueOf throws it for null, so the catch below covers both missing and
                // non-numeric values.
                anchor.setRoomId(Integer.valueOf(data.getQueryParameter("roomId")));
                anchor.setServerId(Integer.valueOf(data.getQueryParameter("serviceId")));
                anchor.setUserIdx(Integer.valueOf(data.getQueryParameter("userIdx")));
                if (anchor.isLegal()) {
                    startActivity(RoomActivity.getIntent(activity, anchor));
                    return;
                }
            } catch (NumberFormatException ignore) {
            }
        }

        AppHolder appHolder = (AppHolder) getActivity().getApplication();
        AdInfo ad = appHolder.getAd();
        if (ad == null) return;
        String link = ad.getLink();
        int roomId = ad.getRoomId();
        appHolder.setAd(null); //only show once

        // A non-zero room id wins over the link; with room id 0 and an empty link nothing opens.
        if (roomId != 0) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(roomId);
            anchor.setUserIdx(Integer.valueOf(ad.getUserIdx()));
            anchor.setServerId(ad.getServerId());
            getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
        } else if (CommonUtils.isNotEmpty(link)) {
            WebNavigator.open(getContext(), link);
        }
    }

    /**
     * Load-more pages return at once, so the top cards, previews and banner reflect only
     * first-page results.
     */
    private void bindHotData(HotAnchorData data, GrapeHotAnchorFragmentBinding binding) {
        if (data.isLoadMore()) return;
        displayAnchors.clear();

        List<Anchor> recAnchors = data.getHotRecAnchor();
        List<AdInfo> adInfos = data.getAdInfoList();

        // With fewer than two hot anchors, displayAnchors stays empty. displayAnchors keeps the two
        // top anchors at 0 and 1 and, when present, the two
        // video anchors at 2 and 3; onClick and playFeaturedVideos rely on that order.
        if (data.getHotAnchor().size() > 1) {
            displayAnchors.add(data.getHotAnchor().get(0));
            displayAnchors.add(data.getHotAnchor().get(1));
        }
        // The top cards are bound only when there are at least three hot anchors; with exactly
        // two, displayAnchors still holds them but the cards keep their earlier content.
        if (data.getHotAnchor().size() > 2) {
            binding.layoutVideo.setVisibility(View.VISIBLE);
            bindTopAnchor(data.getHotAnchor().get(0), this.binding.topLeft);
            bindTopAnchor(data.getHotAnchor().get(1), this.binding.topRight);
        }

        // Example: five hot anchors and three recommended give displayAnchors = [hot0, hot1, rec0,
        // rec1]. With fewer than two hot anchors only the recommended pair is added, so the list
        // has two entries and playFeaturedVideos hides the preview area.
        if (recAnchors.size() >= 2) {
            // recommended anchors replace the banner with video previews
            displayAnchors.add(recAnchors.get(0));
            displayAnchors.add(recAnchors.get(1));
            binding.banner.setVisibility(View.GONE);
            binding.layoutVideo.setVisibility(View.VISIBLE);
            // Both players are stopped first so that updateVideoPlayback, which only replays when
            // a player is not already playing, starts them again with the new anchors' streams.
            binding.video1.videoView.stop();
            binding.video2.videoView.stop();
            updateVideoPlayback(true);
        } else if (CommonUtils.isNotEmptyList(adInfos)) {
            binding.banner.setVisibility(View.VISIBLE);
            binding.layoutVideo.setVisibility(View.GONE);
            BannerSetup.setUpBanner(adInfos, binding.banner, requireActivity());
        } else {
            binding.banner.setCanLoop(false);
            binding.banner.stopLoop();
            binding.banner.setVisibility(View.GONE);
            binding.layoutVideo.setVisibility(View.GONE);
        }
        // Posted after every first-page bind, whichever branch ran.
        EventBus.getDefault().post(new HomeAdEvent());
    }

    /**
     * Acts only on init data. Tabs with id 100 or 1 are removed in place from the list returned by
     * data before it is copied.
     */
    private void bindHomeTabs(HotAnchorData data) {
        if (!data.isInit()) return;
        List<HomeTab> homeTabs = data.getHomeTabs();
        if (CommonUtils.isNotEmptyList(homeTabs)) {
            for (Iterator<HomeTab> iterator = homeTabs.iterator(); iterator.hasNext(); ) {
                HomeTab next = iterator.next();
                switch (next.getTabid()) {
                    case 100:
                    case 1:
                        iterator.remove();
                        break;
                    default:
                        break;
                }
            }
        }
        if (CommonUtils.isNotEmptyList(homeTabs)) {
            this.homeTabs.clear();
            this.homeTabs.addAll(homeTabs);
            // A new tab adapter is built on each init result; clicks open SameListActivity through
            // openHomeTab.
            HotTabAdapter adapter = new HotTabAdapter(this.homeTabs);
            adapter.setOnItemClickListener((group, view, item, position) -> openHomeTab(item));
            this.binding.rvTabs.setVisibility(View.VISIBLE);
            this.binding.rvTabs.setAdapter(adapter);
        } else {
            this.binding.rvTabs.setVisibility(View.GONE);
        }
    }

    // Inserts advertisement items into the anchor list at their configured positions
    private void insertAdvertisements(List<Advertisement> adList, List<Anchor> anchors) {
        // The loop status of the first ad picks the mode for the whole list; other values insert
        // nothing.
        if (adList == null || adList.size() == 0 || anchors == null) {
            return;
        }
        int loopStatus = adList.get(0).getLoopStatus();
        // Fixed mode: each ad's 1-based position counts original anchors, and offset adds the ads
        // already placed. Example: ads at 3 and 5 in ten anchors go to index 2, then index 5,
        // before original anchors three and five. An ad whose index is past the end is skipped
        // without raising offset.
        if (loopStatus == 0) {
            int offset = 0;
            for (Advertisement advertisement : adList) {
                int index = advertisement.getPosition() - 1 + offset;
                if (index >= anchors.size()) {
                    continue;
                }
                // An ad already at that index is left alone but still counted, so calling this
                // again on the same list after a load-more does not add a second copy.
                if (!anchors.get(index).isAdvertisement()) {
                    Anchor anchor = new Anchor();
                    anchor.setAdvertisement(advertisement);
                    anchors.add(index, anchor);
                }
                offset++;
            }
        } else if (loopStatus == 1) {
            int position = adList.get(0).getPosition();
            int adNums = anchors.size() / position;
            int offset = 0;
            Random random = new Random();
            for (int i = 0; i < adNums; i++) {
                int index = (i + 1) * position + offset;
                if (index >= anchors.size()) continue;
                if (!anchors.get(index).isAdvertisement()) {
                    Advertisement ad = adList.get(random.nextInt(adList.size()));
                    Anchor adAnchor = new Anchor();
                    adAnchor.setAdvertisement(ad);
                    anchors.add(index, adAnchor);
                }
                offset++;
            }
        }
    }

    /**
     * Dispatches on item type; a type other than 0 to 4 is ignored. Room openings go through
     * startRoomWithFollowList so the room gets the nearby anchors.
     */
    private void onAnchorItemClick(Anchor item) {
        switch (item.getItemType()) {
            case 0: // anchor
                startRoomWithFollowList(RoomActivity.getIntent(getActivity(), item));
                break;
            case 3: // advertisement
                Advertisement advertisement = item.getAdvertisement();
                int idx = User.get().getIdx();
                FragmentActivity activity = getActivity();
                // The click is reported to the promo stats and to Umeng before navigating; a room
                // id wins over a game id, which wins over a web link.
                PromoStatsReporter.reportAdClick(activity, idx, advertisement.getId());
                HashMap<String, String> params = new HashMap<>();
                params.put("main_hotList_ad_click", "smallView");
                MobclickAgent.onEvent(activity, "main_hotList_ad_click", params);
                if (advertisement.getRoomid() != 0) {
                    startActivity(RoomActivity.getIntent(activity, new Anchor(advertisement)));
                } else if (advertisement.getGameid() != 0) {
                    GameCenterHelper.openBannerGame(activity, advertisement.getGameid());
                } else if (!TextUtils.isEmpty(advertisement.getAdLink())) {
                    WebNavigator.open(getContext(), advertisement.getAdLink());
                }
                break;
            case 1: // multiplay room
                startRoomWithFollowList(RoomActivity.getIntent(getActivity(),
                        item.getMultiplay().getRoomid(),
                        item.getMultiplay().getServerid(),
                        item.getMultiplay().getRoomName(),
                        item.getMultiplay().getRoomPic()));
                break;
            case 2: // voice room
                VoiceItem voiceItem = item.getVoiceItem();
                startRoomWithFollowList(RoomActivity.getVoiceIntent(getActivity(),
                        voiceItem.getRoomId(),
                        voiceItem.getServerId(),
                        voiceItem.getRoomName(),
                        voiceItem.getRoomPic(),
                        item.getUserIdx()));
                break;
            case 4: // home tab
                openHomeTab(item.getHomeTab());
                break;
        }
    }

    private void onHotDataLoaded(HotAnchorData data) {
        // Both refresh and load-more indicators are stopped before the null check, so a null
        // result still ends the spinners.
        binding.refreshLayout.setRefreshing(false);
        binding.recyclerView.setLoading(false);
        if (data == null) return;
        if (!data.isLoadMore()) {
            binding.setLoading(!data.isEmpty());
        }
        bindHotData(data, binding);
        bindHomeTabs(data);
        if (!data.isLoadMore()) {
            // First-page results replace the list; load-more results append to it.
            listAnchors.clear();
            advertisements = data.getAdvertisements();
        }
        List<Anchor> followList;
        // When at least two recommended anchors exist and there are more than two hot anchors, the first two
        // are already shown at the top, so they are left out of the scrolling list.
        if (CommonUtils.isNotEmptyList(data.getHotRecAnchor()) && data.getHotRecAnchor().size() > 1 && data.getHotAnchor().size() > 2) {
            followList = data.getHotAnchor().subList(2, data.getHotAnchor().size());
        } else {
            followList = data.getHotAnchor();
        }
        // Anchors go into the adapter's list through addAllUnique, then ads are inserted over the
        // whole list again.
        CommonUtils.addAllUnique(listAnchors, followList);
        insertAdvertisements(advertisements, listAnchors);
        adapter.notifyDataSetChanged();
    }

    /**
     * Tourists get no suggestions. The request retries up to three times, returns on the main
     * thread and is bound to this fragment's lifecycle through RxLife.
     */
    private void requestSuggestFollow() {
        if (suggestLoading) {
            return;
        }
        if (User.get().isTourist()) {
            return;
        }
        suggestLoading = true;
        TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/GetRecAnchor"))
                .add("type", 2)
                .asResponseList(SuggestFollowBean.class)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    // The dialog is shown only while the fragment is still attached, since it
                    // needs the parent fragment manager.
                    if (!isAdded()) return;
                    SuggestFollowDialogFragment.newInstance(result).showDialog(getParentFragmentManager());
                });
    }

    /**
     * Needs all four displayAnchors entries; entries 2 and 3 are the recommended anchors, played
     * as video-only streams built from their flv urls with their big picture passed to the player.
     */
    private void playFeaturedVideos() {
        if (displayAnchors == null || displayAnchors.size() < 4) {
            binding.layoutVideo.setVisibility(View.GONE);
            return;
        }
        binding.layoutVideo.setVisibility(View.VISIBLE);
        String firstUrl = PlayUrlUtils.buildPlayUrlVideoOnly(displayAnchors.get(2).getFlv(), true);
        String secondUrl = PlayUrlUtils.buildPlayUrlVideoOnly(displayAnchors.get(3).getFlv(), true);
        binding.video1.videoView.play(firstUrl, displayAnchors.get(2).getBigPic());
        binding.video2.videoView.play(secondUrl, displayAnchors.get(3).getBigPic());
    }

    /**
     * Opens the room, passing the top anchors followed by the list anchors.
     */
    private void startRoomWithFollowList(Intent intent) {
        if (intent == null) {
            return;
        }
        ArrayList<Anchor> sendList = new ArrayList<>();
        sendList.addAll(listAnchors);
        // Walking backward and inserting at index 0 keeps displayAnchors in its own order at the
        // front; entries already in the list are skipped. Example: display [A,B,C,D] with list
        // [C,E] gives [A,B,D,C,E]. The copy leaves listAnchors unchanged.
        for (int i = displayAnchors.size() - 1; i >= 0; i--) {
            if (!sendList.contains(displayAnchors.get(i))) {
                sendList.add(0, displayAnchors.get(i));
            }
        }
        intent.putParcelableArrayListExtra("follow_list", sendList);
        startActivity(intent);
    }

    @Override
    public void scrollToTop() {
        if (binding != null) {
            binding.scrollView.scrollToTop();
        }
    }

    /**
     * open HomeTab
     */
    public void openHomeTab(HomeTab homeTab) {
        MobclickAgent.onEvent(getActivity(), "main_second_level_click");
        Intent intent = new Intent(getActivity(), SameListActivity.class);
        intent.putExtra(HomeTab.class.getSimpleName(), homeTab);
        startActivity(intent);
    }


    /**
     * Starts or stops the two featured video previews.
     *
     * @param play true to start playback when the page is visible, false to stop it
     */
    public void updateVideoPlayback(boolean play) {
        if (!isAdded() || binding == null) {
            return;
        }
        if (binding.layoutVideo.getVisibility() != View.VISIBLE) {
            return;
        }
        if (play) {
            boolean parentHidden = false;
            if (getParentFragment() != null) {
                parentHidden = getParentFragment().isHidden();
            }
            // Play starts only when the fragment is resumed, its parent fragment (if any) is not
            // hidden and the user-visible hint is set; if either player is idle,
            // playFeaturedVideos restarts both.
            if (isResumed() && !parentHidden && getUserVisibleHint()) {
                if (!binding.video1.videoView.isPlayVideo() || !binding.video2.videoView.isPlayVideo()) {
                    playFeaturedVideos();
                }
            }
        } else {
            binding.video1.videoView.stop();
            binding.video2.videoView.stop();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks are dropped through ClickThrottle.
        if (ClickThrottle.isFastClickDefault()) return;
        switch (v.getId()) {
            case R.id.iv_left:
                // Each card click needs all four displayAnchors entries, so with no recommended
                // pair even the top cards do nothing.
                if (displayAnchors.size() >= 4)
                    onAnchorItemClick(displayAnchors.get(0));
                break;
            case R.id.iv_right:
                if (displayAnchors.size() >= 4)
                    onAnchorItemClick(displayAnchors.get(1));
                break;
            case R.id.ll_video1:
                if (displayAnchors.size() >= 4)
                    onAnchorItemClick(displayAnchors.get(2));
                break;
            case R.id.ll_video2:
                if (displayAnchors.size() >= 4)
                    onAnchorItemClick(displayAnchors.get(3));
                break;
            case R.id.tv_goupdate:
                // The retry button shows the refresh spinner and asks for first-page data again.
                binding.refreshLayout.setRefreshing(true);
                viewModel.initData();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The deep link or pending ad is handled before data loading begins; results are observed
        // only later, in onViewCreated.
        super.onCreate(savedInstanceState);
        openDeepLinkOrAd();
        viewModel = getViewModel(HotAnchorVM.class);
        viewModel.initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.grape_hot_anchor_fragment, container, false);
        // The layout starts in its loading state, and the binding's click listener sends layout
        // clicks to onClick.
        binding.setLoading(true);
        binding.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment tries to play the previews; hiding it stops them.
        updateVideoPlayback(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Previews stop whenever the fragment pauses; onResume tries to play them again.
        updateVideoPlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVideoPlayback(true);
        if (needSuggestLoad) {
            needSuggestLoad = false;
            requestSuggestFollow();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GrapeHotAnchorFragmentBinding b = binding;
        GrapeHotAnchorFragment fragment = this;
        // Observing with the view lifecycle owner ties result delivery to this view's lifetime.
        viewModel.getHotLiveData().observe(getViewLifecycleOwner(), fragment::onHotDataLoaded);
        b.topRight.layoutItem.setOnClickListener(this);
        b.topLeft.layoutItem.setOnClickListener(this);
        b.video1.videoView.setOnClickListener(this);
        b.video2.videoView.setOnClickListener(this);
        b.refreshLayout.setRefreshing(true);
        b.refreshLayout.setColorSchemeResources(R.color.color_primary);
        b.refreshLayout.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(getActivity(), "main_slide_refresh");
            viewModel.refresh();
        });
        b.recyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());
        // The adapter draws listAnchors directly, the list onHotDataLoaded edits.
        adapter = new HotAnchorAdapter(listAnchors);
        adapter.setOnItemClickListener((parent, itemView, item, position) -> onAnchorItemClick(item));
        b.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes from a pager start or stop the previews through the same checks as
        // the lifecycle callbacks.
        updateVideoPlayback(isVisibleToUser);
    }
}
