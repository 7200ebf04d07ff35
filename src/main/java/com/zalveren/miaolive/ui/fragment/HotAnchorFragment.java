/*
 * Shows a home feed of live anchors, with a banner, two autoplaying recommended video cards, three
 * top cards, and a list mixed with tabs and ads. Data arrives from the view model's hot live data
 * into onHotDataLoaded, which rebuilds the shared anchors list that the adapter displays. Clicks
 * resolve an item to a room intent and attach a follow list built from the current lists. A
 * first-time user's first load either opens a room automatically or asks for follow suggestions.
 * Exposure reporting and video playback follow resume, pause and hidden changes.
 */
package com.zalveren.miaolive.ui.fragment;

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

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.model.AdInfo;
import com.tg.base.model.AdListphoto;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.model.HotListGame;
import com.tg.base.model.VoiceItem;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.base.LazyFragment;
import com.zalveren.miaolive.databinding.HotAnchorFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.HomeBarrageData;
import com.zalveren.miaolive.model.HotAnchorData;
import com.zalveren.miaolive.model.RecommendedAnchor;
import com.zalveren.miaolive.model.SuggestFollowBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.HomeAdEvent;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SameListActivity;
import com.zalveren.miaolive.ui.adapter.HotAnchorAdapter;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.ui.vm.HotAnchorVM;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.PlayUrlUtils;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;
import com.zalveren.miaolive.util.HotAnchorBinder;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotAnchorFragment extends LazyFragment implements View.OnClickListener {

    /**
     * Tabs from the initial load, kept so that each refresh can splice them back into the new
     * page.
     */
    private final ArrayList<HomeTab> homeTabs = new ArrayList<>();
    private List<Advertisement> advertisements = new ArrayList<>();
    /**
     * Anchors behind the two recommended video cards; slots 0 and 1 drive playback, exposure
     * messages and barrage routing.
     */
    private List<Anchor> hotRecAnchors = new ArrayList<>();
    private List<AdInfo> adInfos = new ArrayList<>();
    /**
     * The same list instance backs the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private final ArrayList<Anchor> anchors = new ArrayList<>();
    private List<RecommendedAnchor> recommendedAnchors = new ArrayList<>();
    /**
     * The first three hot anchors, split off for the top cards; the third slot is opened as a home
     * tab by card_1.
     */
    private List<Anchor> topAnchors = new ArrayList<>();


    private HotAnchorFragmentBinding binding;
    private HotAnchorVM viewModel;
    private HotAnchorAdapter adapter;


    /**
     * Keeps the suggest-follow request to once per fragment instance.
     */
    private boolean suggestRequested;
    /**
     * Set when a new user is sent into a room automatically, so the suggest-follow request runs
     * once they return and the fragment resumes.
     */
    private boolean pendingSuggest;
    /**
     * The pending delayed exposure report, disposed before a new one is scheduled and on pause.
     */
    private Disposable refreshDisposable;

    private void handleLaunchIntent() {
        Activity act = getActivity();
        if (act == null) return;
        // A room link in the launching intent takes priority over any stored launch ad.
        Uri uri = act.getIntent().getData();
        if (uri != null) {
            // Clears the data so a later onCreate with the same intent does not open the room
            // again.
            act.getIntent().setData(null);
            try {
                Anchor anchor = new Anchor();
                // A missing query parameter reaches Integer.parseInt as null and throws
                // NumberFormatException, which is swallowed; the code then falls through to the ad
                // handling below, as it does for an illegal anchor.
                anchor.setRoomId(Integer.parseInt(uri.getQueryParameter("roomId")));
                anchor.setServerId(Integer.parseInt(uri.getQueryParameter("serviceId")));
                anchor.setUserIdx(Integer.parseInt(uri.getQueryParameter("userIdx")));
                if (anchor.isLegal()) {
                    startActivity(RoomActivity.getIntent(act, anchor));
                    return;
                }
            } catch (NumberFormatException ignored) {

            }
        }

        AppHolder appHolder = (AppHolder) getActivity().getApplication();
        AdInfo ad = appHolder.getAd();
        if (ad == null) return;
        String jump = ad.getLink();
        int roomId = ad.getRoomId();

        // The ad is cleared before navigating, so it is consumed only once.
        appHolder.setAd(null);
        if (roomId != 0) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(roomId);
            anchor.setUserIdx(ad.getUserIdx());
            anchor.setServerId(ad.getServerId());
            getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
        } else if (CommonUtils.isNotEmpty(jump)) {
            WebNavigator.open(getContext(), jump);
        }
    }

    private void applyHotData(HotAnchorData data, HotAnchorFragmentBinding binding) {
        // Banner and recommended cards come only from initial or refresh pages, so load-more pages
        // leave them untouched.
        if (data.isLoadMore()) return;
        List<Anchor> hotRec = data.getHotRecAnchor();
        List<AdInfo> banners = data.getAdInfoList();

        boolean hasHot = CommonUtils.isNotEmptyList(hotRec);
        boolean hasBanner = CommonUtils.isNotEmptyList(banners);

        if (hasHot && hasBanner) {
            hotRecAnchors = hotRec;
            adInfos = banners;
            binding.bannerViewPager.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            reportExposure(true);
            BannerSetup.setUpBanner(adInfos, binding.bannerViewPager, requireActivity());
        } else if (hasHot) {
            hotRecAnchors = hotRec;
            hideBanner(binding);
            binding.contentLayout.setVisibility(View.VISIBLE);
            reportExposure(true);
        } else if (hasBanner) {
            binding.bannerViewPager.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            adInfos = banners;
            BannerSetup.setUpBanner(banners, binding.bannerViewPager, requireActivity());
        } else {
            hideBanner(binding);
            binding.contentLayout.setVisibility(View.GONE);
        }
        // Posted after every non-load-more page, whichever of the four visibility cases applied.
        EventBus.getDefault().post(new HomeAdEvent());
    }

    /**
     * Pick big/small pic randomly for each anchor
     */
    private void shuffleRandomPics(List<Anchor> list) {
        for (Anchor anchor : list) {
            // An empty small picture forces the big one; otherwise each anchor has an even chance
            // of either picture, drawn again on every load.
            if (anchor.getSmallPic1() != null && "".equals(anchor.getSmallPic1())) {
                anchor.setRandomPic(anchor.getBigPic());
            } else {
                int num = new Random().nextInt(2);
                anchor.setRandomPic(num == 0 ? anchor.getBigPic() : anchor.getSmallPic1());
            }
        }
    }

    private void hideBanner(HotAnchorFragmentBinding binding) {
        // Looping is stopped as well as the view hidden, so the hidden pager does not keep
        // cycling.
        binding.bannerViewPager.setCanLoop(false);
        binding.bannerViewPager.stopLoop();
        binding.bannerViewPager.setVisibility(View.GONE);
    }

    /**
     * Insert advertisement items into anchor list at calculated positions
     */
    private void insertAdvertisements(List<Advertisement> advertisements, List<Anchor> list) {
        if (advertisements == null || advertisements.size() == 0 || list == null) return;
        // The first ad's loop status selects the mode for the whole batch; any value other than 0
        // or 1 inserts nothing.
        int loopStatus = advertisements.get(0).getLoopStatus();
        if (loopStatus == 0) {
            int offset = 0;
            for (Advertisement advertisement : advertisements) {
                // Positions are 1-based, and offset counts ads already placed so later positions
                // refer to the list before insertion. For example, ads at positions 3 and 6 go to
                // index 2, then to index 6.
                int currIndex = advertisement.getPosition() - 1 + offset;
                // An out-of-range position skips without advancing the offset.
                if (currIndex >= list.size()) continue;
                Anchor anchor = list.get(currIndex);
                // The list is reprocessed after each load-more. An ad already at the index is left
                // in place, but the offset still advances, so the spacing matches the first pass.
                if (!anchor.isAdvertisement()) {
                    Anchor adAnchor = new Anchor();
                    adAnchor.setAdvertisement(advertisement);
                    list.add(currIndex, adAnchor);
                }
                offset++;
            }
        } else if (loopStatus == 1) {
            // Repeating mode places a random ad every loopPosition items. The count comes from the
            // size before any insertion; for example, size 10 with position 4 gives indices 4 and
            // then 9.
            int loopPosition = advertisements.get(0).getPosition();
            int loopCount = list.size() / loopPosition;
            int offset = 0;
            Random random = new Random();
            for (int i = 0; i < loopCount; i++) {
                int currIndex = (i + 1) * loopPosition + offset;
                if (currIndex >= list.size()) continue;
                Anchor anchor = list.get(currIndex);
                if (!anchor.isAdvertisement()) {
                    Advertisement advertisement = advertisements.get(random.nextInt(advertisements.size()));
                    Anchor adAnchor = new Anchor();
                    adAnchor.setAdvertisement(advertisement);
                    list.add(currIndex, adAnchor);
                }
                offset++;
            }
        }
    }

    private void onAnchorItemClick(Anchor anchor) {
        // Rapid repeat taps are ignored.
        if (ClickThrottle.isFastClickDefault()) return;
        Activity activity = getActivity();
        switch (anchor.getItemType()) {
            case 0: // anchor
                // the room is opened once the online info request ends
                addDisposable(
                        LiveApi.getOnlineInfoByUser(anchor.getUserIdx())
                                .doFinally(() -> startRoomWithFollows(RoomActivity.getIntent(activity, anchor)))
                                .subscribe(online -> {
                                    anchor.setFlv(online.getFlv());
                                    anchor.setRoomId(online.getRoomId());
                                    anchor.setUserIdx(online.getUserIdx());
                                    anchor.setServerId(online.getServerId());
                                })
                );
                break;
            case 1: // multiplayer room
                startRoomWithFollows(RoomActivity.getIntent(activity,
                        anchor.getMultiplay().getRoomid(),
                        anchor.getMultiplay().getServerid(),
                        anchor.getMultiplay().getRoomName(),
                        anchor.getMultiplay().getRoomPic()));
                break;
            case 2: // voice
                VoiceItem voiceItem = anchor.getVoiceItem();
                startRoomWithFollows(RoomActivity.getVoiceIntent(getActivity(),
                        voiceItem.getRoomId(),
                        voiceItem.getServerId(),
                        voiceItem.getRoomName(),
                        voiceItem.getRoomPic(),
                        anchor.getUserIdx()));
                break;
            case 3: // advertisement
                Advertisement advertisement = anchor.getAdvertisement();
                // Sends the click to the ad stats endpoint and to analytics before navigating. The
                // ad's room id takes priority over its game id, and the game id over its web link.
                PromoStatsReporter.reportAdClick(activity, User.get().getIdx(), advertisement.getId());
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
            case 4: // tab
                openHomeTabList(anchor.getHomeTab());
                break;
            case 7: // hot game
                HotListGame hotGame = anchor.getHotGame();
                if (hotGame != null) {
                    GameCenterHelper.openGameWeb(activity, hotGame.getLink(), "", -1);
                }
                break;
        }
    }

    private void onHotDataLoaded(HotAnchorData data) {
        // Both spinners stop before the null check, so a failed load still ends the loading state.
        binding.swipeRefresh.setRefreshing(false);
        binding.stickyRecyclerView.setLoading(false);

        if (data == null) return;

        if (!data.isLoadMore()) {
            // The refreshing binding flag is set to whether the initial or refresh page has
            // content.
            binding.setRefreshing(!data.isEmpty());
        }

        applyHotData(data, binding);

        if (!data.isLoadMore()) {
            anchors.clear();
            // An initial or refresh page replaces the list and its ad config; load-more appends
            // and reuses the previous ad config.
            advertisements = data.getAdvertisements();
        }

        List<Anchor> home_anchor_data = data.getHotAnchor();
        // Tabs from the first load are kept in homeTabs so a refresh can reinsert them even though
        // refresh data does not carry them again. Each tab is inserted at its own position in the
        // incoming page, so a position past that page's size is skipped.
        if (data.isInit()) {
            homeTabs.clear();
            if (CommonUtils.isNotEmptyList(data.getHomeTabs())) {
                for (HomeTab tab : data.getHomeTabs()) {
                    ArrayList<AdListphoto> list = tab.getImgList();
                    if (tab.getPosition() > 0 && CommonUtils.isNotEmptyList(list)) {
                        Anchor anchor = new Anchor();
                        anchor.setHomeTab(tab);
                        if (CommonUtils.isNotEmptyList(home_anchor_data) && tab.getPosition() <= home_anchor_data.size()) {
                            // Inserting at index position places the tab after the first position
                            // anchors; tabs are inserted in order, so earlier insertions shift
                            // later ones.
                            home_anchor_data.add(tab.getPosition(), anchor);
                        }
                        homeTabs.add(tab);
                    }
                }
            }
        } else if (data.isRefresh()) {
            for (HomeTab tab : homeTabs) {
                ArrayList<AdListphoto> list = tab.getImgList();
                if (tab.getPosition() > 0 && CommonUtils.isNotEmptyList(list)) {
                    Anchor anchor = new Anchor();
                    anchor.setHomeTab(tab);
                    if (CommonUtils.isNotEmptyList(home_anchor_data) && tab.getPosition() <= home_anchor_data.size()) {
                        home_anchor_data.add(tab.getPosition(), anchor);
                    }
                }
            }
        }

        // the first three items feed the top cards
        if (HotAnchorBinder.hasHotAnchorTopData(home_anchor_data)) {
            // subList gives views of the incoming page, not copies.
            topAnchors = home_anchor_data.subList(0, 3);
            home_anchor_data = home_anchor_data.subList(3, home_anchor_data.size());
        }
        CommonUtils.addAllUnique(anchors, home_anchor_data);

        // The per-user first_in_home flag defaults to true. When automatic room entry is off,
        // suggestions are requested; when it is on, a room is opened instead. autoEnterRoom clears
        // the flag so this happens once per user.
        if (User.get().isNewUser() && MmkvPrefs.getBoolean("first_in_home" + User.get().getIdx(), true) && !AppConfigManager.getInstance().isAutoIntoRoom()) {
            requestSuggestFollow();
        }

        if (User.get().isNewUser() && MmkvPrefs.getBoolean("first_in_home" + User.get().getIdx(), true) && AppConfigManager.getInstance().isAutoIntoRoom()) {
            if (AppPackageUtils.isOverseasOrMoreIn()) {
                // Recommended rooms are used only in the overseas-or-more-in build and only when
                // the page supplies some; otherwise one of the first hot anchors is opened.
                if (data.getAnchorMaoYin().size() > 0) {
                    recommendedAnchors = data.getAnchorMaoYin();
                    autoEnterRoom(1);
                } else {
                    autoEnterRoom(0);
                }
            } else {
                autoEnterRoom(0);
            }
        }

        // Runs over the whole accumulated list, including earlier pages.
        shuffleRandomPics(anchors);
        insertAdvertisements(advertisements, anchors);
        adapter.notifyDataSetChanged();
        HotAnchorBinder.bindHotAnchorTop(binding.includeTop, topAnchors);
    }

    /**
     * Auto enter anchor room or recommended room for new users
     *
     * @param type 0 for one of the first hot anchors, 1 for a random recommended room
     */
    private void autoEnterRoom(int type) {
        // Makes the next onResume request follow suggestions, after the user comes back from the
        // room.
        pendingSuggest = true;
        if (type == 0) {
            MmkvPrefs.putBoolean("first_in_home" + User.get().getIdx(), false);
            // Picks among at most the first three anchors; with an empty list no room is entered.
            int ListSize = Math.min(anchors.size(), 3);
            if (ListSize == 0) return;
            int anchorPos = new Random().nextInt(ListSize);
            onAnchorItemClick(anchors.get(anchorPos));
            AnalyticsEvents.trackRoomOpen();
        } else if (type == 1) {
            MmkvPrefs.putBoolean("first_in_home" + User.get().getIdx(), false);
            int ListSize = this.recommendedAnchors.size();
            // nextInt needs a non-empty list; the only caller with type 1 first checks that
            // recommendedAnchors has items.
            int roomPos = new Random().nextInt(ListSize);
            RecommendedAnchor anchor = this.recommendedAnchors.get(roomPos);
            Intent intent = RoomActivity.getRoomIntent(getActivity(),
                    anchor.getRoomId(),
                    anchor.getServerId(),
                    anchor.getUserIdx(),
                    anchor.getRoomType());
            if (intent != null) {
                // The follow list puts recommended anchors ahead of the hot list.
                ArrayList<Anchor> intentFollowList = new ArrayList<>();
                if (CommonUtils.isNotEmptyList(hotRecAnchors))
                    intentFollowList.addAll(hotRecAnchors);
                intentFollowList.addAll(anchors);
                intent.putParcelableArrayListExtra("follow_list", intentFollowList);
                startActivity(intent);
                AnalyticsEvents.trackRoomOpen();
            }

        }
    }

    private void requestSuggestFollow() {
        if (suggestRequested) return;
        // Tourist accounts never get suggestions, and the once-only flag stays unset for them.
        if (User.get().isTourist()) return;
        suggestRequested = true;

        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/GetRecAnchor"))
                        .add("type", 2)
                        .asResponseList(SuggestFollowBean.class)
                        .retry(3L)
                        .to(RxLife.toMain(this))
                        .subscribe(t -> {
                            // Guards against showing the dialog after the fragment has been
                            // detached.
                            if (isAdded()) {
                                SuggestFollowDialogFragment.newInstance(t).show(getParentFragmentManager());
                            }
                        })
        );
    }

    private void playTopVideos() {
        // Both cards need an anchor, so fewer than two hides the section.
        if (hotRecAnchors == null || hotRecAnchors.size() <= 1) {
            binding.contentLayout.setVisibility(View.GONE);
            return;
        }
        binding.contentLayout.setVisibility(View.VISIBLE);
        String firstUrl = PlayUrlUtils.buildPlayUrlVideoOnly(hotRecAnchors.get(0).getFlv(), true);
        String secondUrl = PlayUrlUtils.buildPlayUrlVideoOnly(hotRecAnchors.get(1).getFlv(), true);
        binding.recAnchorFirst.videoView.play(firstUrl, hotRecAnchors.get(0).getBigPic());
        binding.recAnchorSecond.videoView.play(secondUrl, hotRecAnchors.get(1).getBigPic());
    }

    private void openAnchorRoom(int index, int ty) {
        ArrayList<Anchor> intentFollowList = new ArrayList<>();
        intentFollowList.addAll(anchors);
        if (topAnchors != null && topAnchors.size() > 1) {
            // Starts at size minus 2, leaving out the last top item (the tab card). Prepending in
            // reverse keeps the original order at the front, and contains skips duplicates already
            // in the list.
            for (int j = topAnchors.size() - 2; j >= 0; j--) {
                if (!intentFollowList.contains(topAnchors.get(j))) {
                    intentFollowList.add(0, topAnchors.get(j));
                }
            }
        }
        if (hotRecAnchors != null && hotRecAnchors.size() > 1) {
            // Recommended anchors end up first. For example, hotRec [A,B] and top [C,D,T] give
            // [A,B,C,D, then anchors].
            for (int j = hotRecAnchors.size() - 1; j >= 0; j--) {
                if (!intentFollowList.contains(hotRecAnchors.get(j))) {
                    intentFollowList.add(0, hotRecAnchors.get(j));
                }
            }
        }
        // ty 0 selects a recommended video card and ty 1 selects a top card.
        Anchor anchor = ty == 0 ? hotRecAnchors.get(index) : topAnchors.get(index);
        Intent intent = RoomActivity.getIntent(getActivity(), anchor);

        intent.putParcelableArrayListExtra("follow_list", intentFollowList);
        startActivity(intent);
    }

    @Override
    public void lazyLoad() {
        // nothing to lazy load
    }

    private void startRoomWithFollows(Intent intent) {
        if (intent == null) return;
        ArrayList<Anchor> intentFollowList = new ArrayList<>();
        intentFollowList.addAll(anchors);
        // Unlike openAnchorRoom, hotRecAnchors is read without a null or size check here.
        for (int j = hotRecAnchors.size() - 1; j >= 0; j--) {
            if (!intentFollowList.contains(hotRecAnchors.get(j))) {
                intentFollowList.add(0, hotRecAnchors.get(j));
            }
        }
        intent.putParcelableArrayListExtra("follow_list", intentFollowList);
        startActivity(intent);
    }

    @Override
    public void scrollToTop() {

        if (binding == null) return;
        binding.stickyLayout.scrollToTop();
    }

    public void scheduleExposureReport() {
        // Only one delayed report is kept pending at a time.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        // Waits 800 ms after resume before reporting and starting playback.
        refreshDisposable = Observable.timer(800, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(t -> reportExposure(true));
    }

    public void openHomeTabList(HomeTab item) {
        MobclickAgent.onEvent(getActivity(), "main_second_level_click");
        Intent intent = new Intent(getActivity(), SameListActivity.class);
        // The tab is passed under its class's simple name as the extra key.
        intent.putExtra(HomeTab.class.getSimpleName(), item);
        startActivity(intent);
    }

    public void reportExposure(boolean visible) {
        if (!isAdded()) return;
        // Nothing is reported or played while the recommended section is hidden.
        if (binding.contentLayout.getVisibility() != View.VISIBLE) return;
        if (visible) {
            if (hotRecAnchors.size() > 1) {
                // Message 1061 carries the user and both card anchors when the cards show; 1063
                // carries the same ids when they stop. Each needs at least two anchors.
                BaseSocket.getInstance().sendMsg(1061,
                        User.get().getIdx(),
                        hotRecAnchors.get(0).getUserIdx(),
                        hotRecAnchors.get(1).getUserIdx());
            }
            boolean isFragHidden = getParentFragment() != null && getParentFragment().isHidden();
            // The visible message is already sent at this point, but playback waits until this
            // fragment is resumed, its parent is not hidden and the user-visible hint is set.
            if (!isResumed() || isFragHidden || !getUserVisibleHint()) return;
            playTopVideos();
        } else {
            if (hotRecAnchors.size() > 1) {
                BaseSocket.getInstance().sendMsg(1063,
                        User.get().getIdx(),
                        hotRecAnchors.get(0).getUserIdx(),
                        hotRecAnchors.get(1).getUserIdx());
            }
            binding.recAnchorFirst.videoView.stop();
            binding.recAnchorSecond.videoView.stop();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.hot_anchor_fragment, container, false);
        // Starts in the refreshing state until the first page arrives.
        binding.setRefreshing(true);
        binding.setClickHandler(this);
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }

        switch (v.getId()) {
            // Reloads from scratch through the view model's initData.
            case R.id.tv_goupdate:
                binding.swipeRefresh.setRefreshing(true);
                viewModel.initData();
                break;
            case R.id.card_1:
                // The third top item is a home tab, not a room.
                openHomeTabList(topAnchors.get(2).getHomeTab());
                break;
            case R.id.ll_video1:
                openAnchorRoom(0, 0);
                break;
            case R.id.ll_video2:
                openAnchorRoom(1, 0);
                break;
            case R.id.card_2:
                openAnchorRoom(0, 1);
                break;
            case R.id.card_3:
                openAnchorRoom(1, 1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBarrageData event) {
        // Barrage messages go to whichever card shows the matching anchor; matches beyond the
        // first two are ignored.
        for (int i = 0; i < hotRecAnchors.size(); i++) {
            Anchor anchor = hotRecAnchors.get(i);
            if (anchor.getUserIdx() == event.getAnchoridx()) {
                if (i == 0) {
                    binding.recAnchorFirst.barrageView.addBarrage(event);
                } else if (i == 1) {
                    binding.recAnchorSecond.barrageView.addBarrage(event);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handled before the view exists, so a deep link or launch ad opens its room or page as
        // soon as the fragment is created.
        handleLaunchIntent();
        viewModel = getViewModel(HotAnchorVM.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerEventBus();

        HotAnchorFragmentBinding binding = this.binding;

        // Observing with the view lifecycle owner stops updates once the view is destroyed, which
        // keeps onHotDataLoaded from touching a stale binding.
        viewModel.getHotLiveData().observe(getViewLifecycleOwner(), this::onHotDataLoaded);

        binding.recAnchorFirst.videoView.setOnClickListener(this);
        binding.recAnchorSecond.videoView.setOnClickListener(this);
        binding.includeTop.card1.setOnClickListener(this);
        binding.includeTop.card2.setOnClickListener(this);
        binding.includeTop.card3.setOnClickListener(this);

        binding.swipeRefresh.setRefreshing(true);
        binding.swipeRefresh.setColorSchemeResources(R.color.color_primary);
        binding.swipeRefresh.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(getActivity(), "main_slide_refresh");
            viewModel.refresh();
        });

        binding.stickyRecyclerView.setOnLoadMoreListener(() -> {
            // The view model's loadMore result is handed straight back to the list as the
            // listener's return value.
            return viewModel.loadMore();
        });

        // The adapter wraps the anchors list itself, so later changes show after
        // notifyDataSetChanged.
        adapter = new HotAnchorAdapter(anchors);
        adapter.setOnItemClickListener((parent, itemView, item, index) ->
                onAnchorItemClick(item));
        binding.stickyRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding stops playback and sends the hidden message; showing again plays the videos if
        // the other visibility checks pass.
        reportExposure(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending delayed report so it cannot start playback after the pause.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        reportExposure(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleExposureReport();
        // Cleared before the request, so it is attempted once per automatic room entry.
        if (pendingSuggest) {
            pendingSuggest = false;
            requestSuggestFollow();
        }
    }
}
