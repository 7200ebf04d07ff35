/*
 * Shows the hot-anchor home tab: a banner, two autoplaying top anchor videos and a list of rooms
 * with promotions inserted into it. Pages come from HotAnchorVM's live data into onDataLoaded.
 * That method picks the top section, merges the page into the adapter's list, places home-tab and
 * advertisement items, and may auto-open a room for a first-time user. The top videos follow the
 * lifecycle: onResume schedules a restart, and onPause and onHiddenChanged stop them. Each start
 * or stop also sends a socket message naming the two top anchors. Taps go through handleItemClick
 * or onClick, and rooms open with a follow list of top anchors placed before the list anchors.
 */
package com.zalveren.miaolive.majia.wanfeng;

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
import com.tg.base.model.AdListphoto;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.model.VoiceItem;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.analytics.AnalyticsEvents;
import com.zalveren.miaolive.databinding.WanfengHotAnchorFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.HomeBarrageData;
import com.zalveren.miaolive.model.HotAnchorData;
import com.zalveren.miaolive.model.RecommendedAnchor;
import com.zalveren.miaolive.model.SuggestFollowBean;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.HomeAdEvent;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SameListActivity;
import com.zalveren.miaolive.ui.adapter.HotAnchorAdapter;
import com.zalveren.miaolive.ui.banner.BannerSetup;
import com.zalveren.miaolive.ui.fragment.SuggestFollowDialogFragment;
import com.zalveren.miaolive.ui.vm.HotAnchorVM;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.PlayUrlUtils;
import com.zalveren.miaolive.util.PromoStatsReporter;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.WebNavigator;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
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

public class WanfengHotAnchorFragment extends BaseFragment implements View.OnClickListener {

    private WanfengHotAnchorFragmentBinding binding;

    /**
     * Replaced on every non-load-more page and re-applied to the whole list after each page.
     */
    private List<Advertisement> advertisements = new ArrayList<>();
    /**
     * Filled from the page's recommended anchors; indexes 0 and 1 drive the two top video slots,
     * barrages and the socket messages.
     */
    private List<Anchor> topAnchors = new ArrayList<>();
    private List<AdInfo> adInfos = new ArrayList<>();
    /**
     * The adapter's backing list, passed in onViewCreated; it must be changed in place (clear,
     * add) rather than reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<Anchor> anchors = new ArrayList<>();
    private List<RecommendedAnchor> recommendedAnchors = new ArrayList<>();
    /**
     * Home tabs kept from the init page so a refresh can re-insert their items without the server
     * resending them.
     */
    private ArrayList<HomeTab> homeTabs = new ArrayList<>();

    private HotAnchorVM viewModel;
    private HotAnchorAdapter adapter;
    private Disposable refreshDisposable;
    /**
     * Ensures the suggest-follow request is made at most once per fragment instance.
     */
    private boolean recommendRequested;
    /**
     * Set when a room is auto-opened; the next onResume clears it and asks for recommended
     * anchors.
     */
    private boolean recommendPending;

    /**
     * A deep link in the activity intent wins over the launch ad. When it names a legal room, the
     * method returns and leaves the stored ad untouched.
     */
    private void handleLaunchAd() {
        // 通过链接打开时，跳转到相应的房间
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        Intent intent = activity.getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // Clears the data so the same link is not handled again if the fragment is recreated
            // from this intent.
            intent.setData(null);
            try {
                Anchor anchor = new Anchor();
                // A missing parameter makes parseInt throw NumberFormatException just as a
                // non-numeric one does, so either falls through to the launch-ad handling.
                anchor.setRoomId(Integer.parseInt(uri.getQueryParameter("roomId")));
                anchor.setServerId(Integer.parseInt(uri.getQueryParameter("serviceId")));
                anchor.setUserIdx(Integer.parseInt(uri.getQueryParameter("userIdx")));
                if (anchor.isLegal()) {
                    startActivity(RoomActivity.getIntent(activity, anchor));
                    return;
                }
            } catch (NumberFormatException ignored) {
            }
        }

        // 处理启动广告：跳转广告房间或链接
        AppHolder appHolder = (AppHolder) getActivity().getApplication();
        AdInfo adInfo = appHolder.getAd();
        if (adInfo == null) return;
        String url = adInfo.getLink();
        int customAd = adInfo.getRoomId();
        // Clears the ad before acting on it, so each launch ad is handled only once.
        appHolder.setAd(null);
        // A nonzero room id takes precedence over the link; an ad with neither does nothing.
        if (customAd != 0) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(customAd);
            anchor.setUserIdx(adInfo.getUserIdx());
            anchor.setServerId(adInfo.getServerId());
            getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
        } else if (CommonUtils.isNotEmpty(url)) {
            WebNavigator.open(getContext(), url);
        }
    }

    /**
     * Only the first page of a load (init or refresh) changes the top section; load-more pages
     * return at once. Anchors and ads together show both views. Anchors alone hide the banner, and
     * ads alone hide the video area. With neither, the banner loop is stopped and both are hidden.
     */
    private void applyHotData(HotAnchorData data, WanfengHotAnchorFragmentBinding binding) {
        if (data.isLoadMore()) return;

        List<Anchor> hotRecAnchor = data.getHotRecAnchor();
        List<AdInfo> adInfoList = data.getAdInfoList();

        if (CommonUtils.isNotEmptyList(hotRecAnchor) && CommonUtils.isNotEmptyList(adInfoList)) {
            topAnchors = hotRecAnchor;
            adInfos = adInfoList;
            binding.bannerViewPager.setVisibility(View.VISIBLE);
            binding.topLayout.setVisibility(View.VISIBLE);
            // Stopping both players first makes isPlayVideo false, so updateVideoPlayback restarts
            // them with the new anchors' URLs instead of keeping the old streams.
            binding.hotRecAnchorFirst.videoView.stop();
            binding.hotRecAnchorSecond.videoView.stop();
            updateVideoPlayback(true);
            BannerSetup.setUpBanner(adInfos, binding.bannerViewPager, requireActivity());
        } else if (CommonUtils.isNotEmptyList(hotRecAnchor)) {
            topAnchors = hotRecAnchor;
            binding.bannerViewPager.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.hotRecAnchorFirst.videoView.stop();
            binding.hotRecAnchorSecond.videoView.stop();
            updateVideoPlayback(true);
        } else if (CommonUtils.isNotEmptyList(adInfoList)) {
            binding.bannerViewPager.setVisibility(View.VISIBLE);
            binding.topLayout.setVisibility(View.GONE);
            adInfos = adInfoList;
            BannerSetup.setUpBanner(adInfoList, binding.bannerViewPager, requireActivity());
        } else {
            binding.bannerViewPager.setCanLoop(false);
            binding.bannerViewPager.stopLoop();
            binding.bannerViewPager.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
        }
        // Posted for every non-load-more page, whichever branch ran.
        EventBus.getDefault().post(new HomeAdEvent());
    }

    /**
     * 把广告放置到直播列表中
     */
    private void insertAdvertisements(List<Advertisement> advertisementList, List<Anchor> anchors) {
        // Ad mode is taken from the first advertisement only. Status 0 places each ad at its own
        // 1-based position, and status 1 repeats random ads every N items. Any other status
        // inserts nothing.
        if (advertisementList == null || advertisementList.size() == 0) return;
        if (anchors == null) {
            return;
        }
        int loopStatus = advertisementList.get(0).getLoopStatus();
        if (loopStatus == 0) {
            int i = 0;
            for (Advertisement advertisement : advertisementList) {
                // Adds i, the count of ads already handled, to offset for earlier insertions. For
                // example, positions 3 and 5 give index 2, then 5 - 1 + 1 = 5. A slot that already
                // holds an ad still counts toward i. A position past the end skips the ad without
                // counting it.
                int position = advertisement.getPosition() - 1 + i;
                if (position >= anchors.size()) continue;
                // Because the whole list is reprocessed after every page, this check stops a
                // second ad from going in at a slot filled on an earlier pass.
                if (!anchors.get(position).isAdvertisement()) {
                    Anchor anchor = new Anchor();
                    anchor.setAdvertisement(advertisement);
                    anchors.add(position, anchor);
                }
                i++;
            }
        } else if (loopStatus == 1) {
            // The first ad's position is the period. For example, 10 anchors with period 4 give
            // count 2. i = 0 inserts at 4 and sets num to 1, then i = 1 gives 2 * 4 + 1 = 9, where
            // num offsets the earlier insertion.
            int period = advertisementList.get(0).getPosition();
            int count = anchors.size() / period;
            Random random = new Random();
            int num = 0;
            for (int i = 0; i < count; i++) {
                int position = (i + 1) * period + num;
                if (position >= anchors.size()) continue;
                if (!anchors.get(position).isAdvertisement()) {
                    Advertisement advertisement = advertisementList.get(random.nextInt(advertisementList.size()));
                    Anchor anchor = new Anchor();
                    anchor.setAdvertisement(advertisement);
                    anchors.add(position, anchor);
                }
                num++;
            }
        }
    }

    /**
     * Taps within the ClickThrottle window are dropped. Types 0 to 2 open a room with a follow
     * list, 3 is an advertisement and 4 opens a home tab list; other types are ignored.
     */
    private void handleItemClick(Anchor anchor) {
        if (ClickThrottle.isFastClickDefault()) return;
        switch (anchor.getItemType()) {
            case 0: // hot anchor
                startRoomWithFollowList(RoomActivity.getIntent(getActivity(), anchor));
                break;
            case 1: // multi play
                startRoomWithFollowList(RoomActivity.getIntent(getActivity(), anchor.getMultiplay().getRoomid(), anchor.getMultiplay().getServerid(), anchor.getMultiplay().getRoomName(), anchor.getMultiplay().getRoomPic()));
                break;
            case 2: { // voice room
                VoiceItem voiceItem = anchor.getVoiceItem();
                startRoomWithFollowList(RoomActivity.getVoiceIntent(getActivity(), voiceItem.getRoomId(), voiceItem.getServerId(), voiceItem.getRoomName(), voiceItem.getRoomPic(), anchor.getUserIdx()));
                break;
            }
            case 3: { // advertisement
                Advertisement advertisement = anchor.getAdvertisement();
                int userIdx = User.get().getIdx();
                FragmentActivity activity = getActivity();
                // The click is reported to the promo stats service and the analytics event before
                // the target opens. Room id wins over game id, which wins over a non-empty link.
                PromoStatsReporter.reportAdClick(activity, userIdx, advertisement.getId());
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
            }
            case 4: // home tab
                openHomeTabList(anchor.getHomeTab());
                break;
        }
    }

    /**
     * Loading indicators are reset before the null check, so a failed load still ends the spinner.
     */
    private void onDataLoaded(HotAnchorData data) {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.stickyRecyclerView.setLoading(false);
        if (data == null) return;

        if (!data.isLoadMore()) {
            // The empty-state flag is updated only on first pages, so an empty load-more page does
            // not blank a list that already has items.
            binding.setShowFlag(!data.isEmpty());
        }

        applyHotData(data, binding);

        if (!data.isLoadMore()) {
            // Cleared in place, since the adapter holds this list; later pages append.
            anchors.clear();
            advertisements = data.getAdvertisements();
        }

        // The page's list shadows the field; home-tab items go into this page list before it is
        // merged into the field list.
        List<Anchor> anchors = data.getHotAnchor();
        if (data.isInit()) {
            // The init page replaces the saved tabs; only tabs with a positive position and at
            // least one image are kept and inserted.
            homeTabs.clear();
            if (CommonUtils.isNotEmptyList(data.getHomeTabs())) {
                for (HomeTab tab : data.getHomeTabs()) {
                    ArrayList<AdListphoto> lists = tab.getImgList();
                    if (tab.getPosition() > 0 && CommonUtils.isNotEmptyList(lists)) {
                        // 插入home tab推广图
                        Anchor anchor = new Anchor();
                        anchor.setHomeTab(tab);
                        if (CommonUtils.isNotEmptyList(anchors) && tab.getPosition() - 1 <= anchors.size()) {
                            // Tab positions are 1-based indexes into the page, so a position
                            // beyond the page size is skipped here.
                            anchors.add(tab.getPosition() - 1, anchor);
                        }
                        homeTabs.add(tab);
                    }
                }
            }
        } else if (data.isRefresh()) {
            // A refresh reuses the tabs saved at init, inserted with the same rules.
            for (HomeTab tab : homeTabs) {
                ArrayList<AdListphoto> lists = tab.getImgList();
                if (tab.getPosition() > 0 && CommonUtils.isNotEmptyList(lists)) {
                    // 插入home tab推广图
                    Anchor anchor = new Anchor();
                    anchor.setHomeTab(tab);
                    if (CommonUtils.isNotEmptyList(anchors) && tab.getPosition() - 1 <= anchors.size()) {
                        anchors.add(tab.getPosition() - 1, anchor);
                    }
                }
            }
        }

        // Merges the page into the adapter's list through CommonUtils.addAllUnique.
        CommonUtils.addAllUnique(this.anchors, anchors);


        // This block and the next share the new-user and first-visit checks and split on
        // isAutoIntoRoom. Without auto-entry the suggest-follow dialog is requested now; with it,
        // a room opens and the request waits for onResume.
        if (User.get().isNewUser() && MmkvPrefs.getBoolean("first_in_home" + User.get().getIdx(), true) && !AppConfigManager.getInstance().isAutoIntoRoom()) {
            requestRecommendedAnchors();
        }

        // 新用户默认进入房间
        if (User.get().isNewUser() && MmkvPrefs.getBoolean("first_in_home" + User.get().getIdx(), true) && AppConfigManager.getInstance().isAutoIntoRoom()) {
            if (AppPackageUtils.isMoreInLiveApp()) {
                // A non-empty recommended list from the page switches to a random pick from it;
                // otherwise one of the first list items opens.
                if(data.getAnchorMaoYin().size()>0){
                    recommendedAnchors = data.getAnchorMaoYin();
                    openFirstRoom(1);
                }else {
                    openFirstRoom(0);
                }
            } else {
                openFirstRoom(0);
            }
        }
        // Advertisements go in after the auto-open pick, so the pick made above sees the list
        // without this page's ads.
        insertAdvertisements(advertisements, this.anchors);
        adapter.notifyDataSetChanged();
    }

    /**
     * 首次打开app，跳转到主播房间
     */
    private void openFirstRoom(int type) {
        // Marks the follow-up request for the next onResume, which runs after the user comes back
        // from the room.
        recommendPending = true;
        if (type == 0) {
            // 首次打开app，跳转前3的房间
            MmkvPrefs.putBoolean("first_in_home" + User.get().getIdx(), false);
            // Picks uniformly among the first up-to-three items. With 2 items the index is 0 or 1,
            // and with an empty list nothing opens, though the flag is already cleared.
            int count = Math.min(anchors.size(), 3);
            if (count > 0) {
                Random random = new Random();
                int i = random.nextInt(count);
                handleItemClick(anchors.get(i));
                AnalyticsEvents.trackRoomOpen();
            }
        } else if (type == 1) {
            //随机跳转猫音推荐主播
            MmkvPrefs.putBoolean("first_in_home" + User.get().getIdx(), false);
            // Callers reach this only with a non-empty list, which nextInt needs, since a bound of
            // zero throws.
            int size = recommendedAnchors.size();
            Random random = new Random();
            int index = random.nextInt(size);
            RecommendedAnchor recommendedAnchor = recommendedAnchors.get(index);
            Intent intent = RoomActivity.getRoomIntent(getActivity(), recommendedAnchor.getRoomId(), recommendedAnchor.getServerId(), recommendedAnchor.getUserIdx(), recommendedAnchor.getRoomType());
            ArrayList<Anchor> anchorList = new ArrayList<>();
            if (CommonUtils.isNotEmptyList(topAnchors)) {
                anchorList.addAll(topAnchors);
            }
            anchorList.addAll(anchors);
            // The follow list is top anchors followed by the list items, without removing
            // duplicates.
            intent.putParcelableArrayListExtra("follow_list", anchorList);
            startActivity(intent);
            AnalyticsEvents.trackRoomOpen();
        }
    }

    private void requestRecommendedAnchors() {
        if (recommendRequested) return;
        // Tourists never trigger the request, and the flag stays unset for them.
        if (User.get().isTourist()) return;

        recommendRequested = true;

        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/GetRecAnchor"))
                .add("type", 2)
                .asResponseList(SuggestFollowBean.class)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // The response can arrive after the fragment is detached, when the parent
                    // fragment manager is no longer usable.
                    if (!isAdded()) return;
                    SuggestFollowDialogFragment.newInstance(list)
                            .showDialog(getParentFragmentManager());
                }));
    }

    private void playTopVideos() {
        // Both slots need an anchor; with fewer than two the area is hidden instead of
        // half-filled.
        if (topAnchors != null && topAnchors.size() > 1) {
            binding.topLayout.setVisibility(View.VISIBLE);
            // Builds video-only URLs from each anchor's FLV address; the big picture is passed to
            // the player with each URL.
            String firstUrl = PlayUrlUtils.buildPlayUrlVideoOnly(topAnchors.get(0).getFlv(), true);
            String secondUrl = PlayUrlUtils.buildPlayUrlVideoOnly(topAnchors.get(1).getFlv(), true);
            binding.hotRecAnchorFirst.videoView.play(firstUrl, topAnchors.get(0).getBigPic());
            binding.hotRecAnchorSecond.videoView.play(secondUrl, topAnchors.get(1).getBigPic());
        } else {
            binding.topLayout.setVisibility(View.GONE);
        }
    }

    private void openTopAnchorRoom(int index) {
        if (topAnchors != null && topAnchors.size() > 1) {
            ArrayList<Anchor> list = new ArrayList<>();
            list.addAll(anchors);
            // Walking top anchors backwards with insert-at-0 keeps their order. For example, top
            // [A, B] and list [C] give [B, C] and then [A, B, C]. Anchors already in the list, by
            // equals, are not added again.
            for (int i = topAnchors.size() - 1; i >= 0; i--) {
                if (!list.contains(topAnchors.get(i))) {
                    list.add(0, topAnchors.get(i));
                }
            }
            Intent intent = RoomActivity.getIntent(getActivity(), topAnchors.get(index));
            intent.putParcelableArrayListExtra("follow_list", list);
            startActivity(intent);
        }
    }

    /**
     * Same follow-list construction as openTopAnchorRoom, but with no minimum size for top
     * anchors; a null intent opens nothing.
     */
    private void startRoomWithFollowList(Intent intent) {
        if (intent == null) return;
        ArrayList<Anchor> list = new ArrayList<>();
        list.addAll(anchors);
        for (int i = topAnchors.size() - 1; i >= 0; i--) {
            if (!list.contains(topAnchors.get(i))) {
                list.add(0, topAnchors.get(i));
            }
        }
        intent.putParcelableArrayListExtra("follow_list", list);
        startActivity(intent);
    }

    @Override
    public void scrollToTop() {
        if (binding != null) {
            binding.stickyLayout.scrollToTop();
        }
    }

    /**
     * Restarts the top video playback after a short delay, cancelling a pending restart.
     */
    public void scheduleVideoRefresh() {
        // Disposing the pending timer first means rapid calls, such as quick resume cycles, lead
        // to one restart 800 ms after the last call.
        Disposable disposable = this.refreshDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        this.refreshDisposable = Observable.timer(800L, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(n -> updateVideoPlayback(true));
    }

    public void openHomeTabList(HomeTab homeTab) {
        MobclickAgent.onEvent(getActivity(), "main_second_level_click");
        Intent intent = new Intent(getActivity(), SameListActivity.class);
        intent.putExtra(HomeTab.class.getSimpleName(), homeTab);
        startActivity(intent);
    }

    /**
     * @param isPlay true restart video playback, false stop video playback.
     */
    public void updateVideoPlayback(boolean isPlay) {
        // Does nothing before the fragment is attached or while the top area is hidden, so callers
        // need not check visibility themselves.
        if (!isAdded()) {
            return;
        }
        if (binding.topLayout.getVisibility() != View.VISIBLE) {
            return;
        }
        if (isPlay) {
            if (topAnchors.size() > 1) {
                // The start message is sent before the visibility checks, so it goes out even when
                // playback itself is then skipped.
                BaseSocket.getInstance().sendMsg(1061, User.get().getIdx(), topAnchors.get(0).getUserIdx(), topAnchors.get(1).getUserIdx());
            }

            boolean hidden = getParentFragment() != null && getParentFragment().isHidden();
            // Playback starts only while this fragment is resumed, visible to the user and not
            // inside a hidden parent.
            if (!isResumed() || hidden || !getUserVisibleHint()) {
                return;
            }

            // Restarts both players when either is not playing, so one failed stream brings both
            // back in step.
            if (!binding.hotRecAnchorFirst.videoView.isPlayVideo() || !binding.hotRecAnchorSecond.videoView.isPlayVideo()) {
                playTopVideos();
            }
        } else {
            if (topAnchors.size() > 1) {
                BaseSocket.getInstance().sendMsg(1063, User.get().getIdx(), topAnchors.get(0).getUserIdx(), topAnchors.get(1).getUserIdx());
            }
            binding.hotRecAnchorFirst.videoView.stop();
            binding.hotRecAnchorSecond.videoView.stop();
        }

    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClickDefault()) return;
        switch (v.getId()) {
            case R.id.ll_video1:
                openTopAnchorRoom(0);
                break;
            case R.id.ll_video2:
                openTopAnchorRoom(1);
                break;
            case R.id.tv_goupdate:
                // The retry control reloads from scratch through initData and shows the refresh
                // spinner until onDataLoaded resets it.
                binding.swipeRefreshLayout.setRefreshing(true);
                viewModel.initData();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view exists, because it only reads the activity intent and
        // application state and may start another activity.
        handleLaunchAd();
        viewModel = getViewModel(HotAnchorVM.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.wanfeng_hot_anchor_fragment, container, false);
        binding.setShowFlag(true);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBarrageData homeBarrageData) {
        // Routes each barrage to the video slot whose anchor matches its anchor idx; matches
        // beyond the second top anchor are ignored.
        for (int i = 0; i < topAnchors.size(); i++) {
            if (topAnchors.get(i).getUserIdx() == homeBarrageData.getAnchoridx()) {
                if (i == 0) {
                    binding.hotRecAnchorFirst.barrageView.addBarrage(homeBarrageData);
                } else if (i == 1) {
                    binding.hotRecAnchorSecond.barrageView.addBarrage(homeBarrageData);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding stops the videos and sends the stop message; showing goes through the same checks
        // as a resume.
        updateVideoPlayback(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending delayed restart so the videos cannot start again after the pause.
        Disposable disposable = this.refreshDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (binding.bannerViewPager != null) {
            binding.bannerViewPager.stopLoop();
        }
        updateVideoPlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The restart is delayed through scheduleVideoRefresh rather than started directly.
        scheduleVideoRefresh();
        // The flag is cleared before the request so a later resume does not repeat it;
        // requestRecommendedAnchors also guards itself.
        if (recommendPending) {
            recommendPending = false;
            requestRecommendedAnchors();
        }
        if (binding.bannerViewPager != null) {
            binding.bannerViewPager.startLoop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        WanfengHotAnchorFragmentBinding binding = this.binding;
        // Observing with the view lifecycle owner stops updates when the view is destroyed, since
        // onDataLoaded touches the binding.
        viewModel.getHotLiveData().observe(getViewLifecycleOwner(), data -> onDataLoaded(data));

        binding.hotRecAnchorFirst.videoView.setOnClickListener(this);
        binding.hotRecAnchorSecond.videoView.setOnClickListener(this);

        // The spinner shows before the first data arrives; onDataLoaded turns it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(getActivity(), "main_slide_refresh");
            viewModel.refresh();
        });
        binding.stickyRecyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());

        // The adapter gets the field list itself, which is why onDataLoaded and
        // insertAdvertisements edit it in place before notifyDataSetChanged.
        adapter = new HotAnchorAdapter(anchors);
        adapter.setOnItemClickListener((parent, itemView, item, position) -> handleItemClick(item));
        binding.stickyRecyclerView.setAdapter(adapter);
    }
}
