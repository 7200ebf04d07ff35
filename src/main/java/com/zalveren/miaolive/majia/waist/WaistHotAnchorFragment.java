/*
 * Shows the hot-anchor home page: a header with either two recommended live previews or a banner,
 * a row of category tabs, and a scrolling anchor list mixed with tab cards and advertisements.
 * HotAnchorVM loads the data, and each result reaches onDataLoaded, which updates the header and
 * tabs and then rebuilds or extends followAnchors, the list behind HotAnchorAdapter. Clicks on
 * entries go through onAnchorClick, which opens a room, a tab's list, a game or a web page
 * according to the item type; room launches carry the merged anchor list along. Video previews are
 * started and stopped from the lifecycle and visibility callbacks through updateVideoPlayback. On
 * creation, a deep link or a pending app-wide ad can send the user straight to a room or a page.
 */
package com.zalveren.miaolive.majia.waist;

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
import com.tg.base.model.AdListphoto;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.HomeTab;
import com.tg.base.model.VoiceItem;
import com.zalveren.album.OnItemClickAdapter;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.WaistHotAnchorFragmentBinding;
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
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.WebNavigator;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.PlayUrlUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class WaistHotAnchorFragment extends BaseFragment implements View.OnClickListener {
    private WaistHotAnchorFragmentBinding binding;
    private HotAnchorVM viewModel;
    /**
     * Ad configurations from the last initial or refreshed result; load-more results keep reusing
     * this list when ads are inserted.
     */
    private   List<Advertisement> advertisementList = new ArrayList<>();
    /**
     * Recommended anchors shown in the header; the first two feed the video previews and the
     * ll_video1/ll_video2 clicks, and they are prepended to the list passed to rooms.
     */
    private List<Anchor> anchorList =new ArrayList<>();
    private HotAnchorAdapter anchorAdapter;

    /**
     * Backing list of anchorAdapter; it is mutated in place and never replaced, so
     * notifyDataSetChanged sees every change.
     */
    private ArrayList<Anchor> followAnchors = new ArrayList<>();
    private List<HomeTab> homeTabs = new ArrayList<HomeTab>();
    /**
     * Tabs spliced into the anchor list on the initial load, kept so that a refresh, whose result
     * has no tabs, can splice them in again.
     */
    private ArrayList<HomeTab> tabList = new ArrayList<HomeTab>();

    /**
     * Set once the suggest-follow request is sent, so that request goes out at most once per
     * fragment instance.
     */
    private boolean recRequested;

    private boolean needReload;

    /**
     * A URI on the activity's intent with roomId, serviceId and userIdx opens that room and stops;
     * otherwise a pending ad stored on the application opens its room or its link.
     */
    private void openDeepLink() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = activity.getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // A missing or non-numeric query parameter makes Integer.valueOf throw
            // NumberFormatException, which falls through to the ad handling below.
            try {
                Anchor anchor = new Anchor();
                anchor.setRoomId(Integer.valueOf(uri.getQueryParameter("roomId")));
                anchor.setServerId(Integer.valueOf(uri.getQueryParameter("serviceId")));
                anchor.setUserIdx(Integer.valueOf(uri.getQueryParameter("userIdx")));
                if (anchor.isLegal()) {
                    Intent intentRoom = RoomActivity.getIntent(activity, anchor);
                    startActivity(intentRoom);
                    return;
                }
            } catch (NumberFormatException ignored) {
            }

        }

        AppHolder ah = (AppHolder) getActivity().getApplication();
        AdInfo ad = ah.getAd();
        if (ad == null) {
            return;
        }

        String adLink = ad.getLink();
        int adRoomId = ad.getRoomId();

        // The pending ad is cleared before it is opened, so it is consumed once and a later
        // creation of this fragment does not open it again.
        ah.setAd(null);

        // A non-zero room id wins over the link; the link is opened only when the ad names no
        // room.
        if (adRoomId != 0) {
            Anchor anchor = new Anchor();
            anchor.setRoomId(adRoomId);
            anchor.setUserIdx(Integer.valueOf(ad.getUserIdx()));
            anchor.setServerId(ad.getServerId());
            getActivity().startActivity(RoomActivity.getIntent(getActivity(), anchor));
        } else {
            if (CommonUtils.isNotEmpty(adLink)) {
                WebNavigator.open(getContext(), adLink);
            }
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The deep link is handled before the view model starts loading, so navigation does not
        // wait for data.
        openDeepLink();
        viewModel = getViewModel(HotAnchorVM.class);
        viewModel.initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.waist_hot_anchor_fragment,container,false);
        // showFlag starts true and is later set from whether the first non-load-more result is
        // empty.
        binding.setShowFlag(true);
        binding.setClickListener(this);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WaistHotAnchorFragmentBinding viewBinding = this.binding;
        // Every result, whether an initial load, a refresh or a load-more page, goes through
        // onDataLoaded. It is observed against the view lifecycle, so delivery stops with the
        // view.
        viewModel.getHotLiveData().observe(getViewLifecycleOwner(), this::onDataLoaded);

        viewBinding.hotRecAnchorFirst.videoView.setOnClickListener(this);
        viewBinding.hotRecAnchorSecond.videoView.setOnClickListener(this);

        // The spinner shows from the start; onDataLoaded turns it off for every result, even a
        // null one.
        viewBinding.swipeRefreshLayout.setRefreshing(true);
        viewBinding.swipeRefreshLayout.setColorSchemeResources(R.color.color_primary);
        viewBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            MobclickAgent.onEvent(getActivity(), "main_slide_refresh");
            viewModel.refresh();
        });

        viewBinding.stickyRecyclerView.setOnLoadMoreListener(() -> viewModel.loadMore());

        // The adapter holds followAnchors itself, so onDataLoaded only mutates that list and
        // notifies.
        anchorAdapter = new HotAnchorAdapter(followAnchors);
        anchorAdapter.setOnItemClickListener((group, itemView, anchor, position) -> onAnchorClick(anchor));
        viewBinding.stickyRecyclerView.setAdapter(anchorAdapter);
    }
    @Override
    public void scrollToTop() {
        if (binding != null) {
            binding.stickyLayout.scrollToTop();
        }
    }
    @Override
    public void onClick(View v) {
        // Clicks that come too close together are dropped before any handling.
        if (ClickThrottle.isFastClickDefault()) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_goupdate: {
                WaistHotAnchorFragmentBinding viewBinding = this.binding;
                viewBinding.swipeRefreshLayout.setRefreshing(true);
                // Reloads from scratch through initData with the spinner shown.
                viewModel.initData();
                break;
            }
            case R.id.ll_video1:
                // Both header clicks need at least two recommended anchors, matching the two video
                // previews that playVideos fills.
                if (anchorList.size() >= 2) {
                    onAnchorClick(anchorList.get(0));
                }
                break;
            case R.id.ll_video2:
                if (anchorList.size() >= 2) {
                    onAnchorClick(anchorList.get(1));
                }
                break;
        }
    }

    /**
     * Dispatches on the item type. Plain anchors, multi-play rooms and voice rooms go through
     * startRoomIntent with the merged list. Tab cards open SameListActivity. Ad entries report the
     * click and then open a room, a game or a link. Any other type does nothing.
     */
    private void onAnchorClick(Anchor anchor) {
        int itemType = anchor.getItemType();
        switch (itemType) {
            case 0: // Anchor
                Intent intent = RoomActivity.getIntent(getActivity(), anchor);
                startRoomIntent(intent);
                break;
            case 1: // Multi-play
                intent = RoomActivity.getIntent(getActivity(),
                        anchor.getMultiplay().getRoomid(),
                        anchor.getMultiplay().getServerid(),
                        anchor.getMultiplay().getRoomName(),
                        anchor.getMultiplay().getRoomPic());
                startRoomIntent(intent);
                break;
            case 4: // Hot tab
                HomeTab tab = anchor.getHomeTab();
                openSameList(tab);
                break;
            case 2: // Voice room
                VoiceItem voiceItem = anchor.getVoiceItem();
                intent = RoomActivity.getVoiceIntent(getActivity(),
                        voiceItem.getRoomId(),
                        voiceItem.getServerId(),
                        voiceItem.getRoomName(),
                        voiceItem.getRoomPic(),
                        anchor.getUserIdx());
                startRoomIntent(intent);
                break;
            case 3: // Advertisement
                Advertisement ad = anchor.getAdvertisement();
                // The click is reported to the promo stats and to analytics before navigation,
                // whatever the target turns out to be.
                int userId = User.get().getIdx();
                FragmentActivity context = getActivity();
                PromoStatsReporter.reportAdClick(context, userId, ad.getId());
                HashMap<String, String> params = new HashMap<>();
                params.put("main_hotList_ad_click", "smallView");
                MobclickAgent.onEvent(context, "main_hotList_ad_click", params);
                // An ad's room id is preferred, then its game id, then its link; an ad with none
                // of these only records the click. The ad room is started directly, so it gets no
                // follow_list.
                if (ad.getRoomid() != 0) {
                    intent = RoomActivity.getIntent(context, new Anchor(ad));
                    startActivity(intent);
                } else if (ad.getGameid() != 0) {
                    GameCenterHelper.openBannerGame(context, ad.getGameid());
                } else if (!TextUtils.isEmpty(ad.getAdLink())) {
                    WebNavigator.open(getContext(), ad.getAdLink());
                }
                break;
        }
    }

    /**
     * Initial and refreshed results reset the header, tabs, ads and list; load-more results only
     * extend the list. Tabs are spliced into the new page before the merge, pictures are assigned,
     * and ads are inserted last so their positions count against the merged list.
     */
    private void onDataLoaded(HotAnchorData hotAnchorList) {
        WaistHotAnchorFragmentBinding viewBinding = this.binding;
        // Spinner and load-more state are cleared before the null check, so a null result does not
        // leave them running.
        viewBinding.swipeRefreshLayout.setRefreshing(false);
        viewBinding.stickyRecyclerView.setLoading(false);
        if (hotAnchorList == null) {
            return;
        }
        if (!hotAnchorList.isLoadMore()) {
            viewBinding.setShowFlag(!hotAnchorList.isEmpty());
        }

        updateHeaderView(hotAnchorList, viewBinding);
        updateTabs(hotAnchorList);

        // Add configured advertisement
        if (!hotAnchorList.isLoadMore()) {
            // A non-load-more result replaces the whole list, so the old entries are dropped here,
            // ads and tab cards included.
            followAnchors.clear();
            advertisementList = hotAnchorList.getAdvertisements();
        }

        // hot anchor
        List<Anchor> list = hotAnchorList.getHotAnchor();
        // On the initial load, tabs with a positive position and images are spliced into the
        // anchor list at that 1-based position and remembered in tabList. On refresh, the
        // remembered tabs are spliced in again because the refresh result carries none. A position
        // beyond the list size places the tab at the end of the list.
        if (hotAnchorList.isInit()) {
            tabList.clear();
            if (CommonUtils.isNotEmptyList(hotAnchorList.getHomeTabs())) {
                for (HomeTab tab : hotAnchorList.getHomeTabs()) {
                    ArrayList<AdListphoto> images = tab.getImgList();
                    if (tab.getPosition() > 0 && CommonUtils.isNotEmptyList(images)) {
                        Anchor anchor = new Anchor();
                        anchor.setHomeTab(tab);
                        if (CommonUtils.isNotEmptyList(list)) {
                            list.add(Math.min(tab.getPosition() - 1, list.size()), anchor);
                        }
                        // Tabs are remembered even when the page is empty, so a later refresh can
                        // still place them.
                        tabList.add(tab);
                    }
                }
            }
        } else if (hotAnchorList.isRefresh()) {
            for (HomeTab tab : tabList) {
                ArrayList<AdListphoto> images = tab.getImgList();
                if (tab.getPosition() > 0 && CommonUtils.isNotEmptyList(images)) {
                    Anchor anchor = new Anchor();
                    anchor.setHomeTab(tab);
                    if (CommonUtils.isNotEmptyList(list)) {
                        list.add(Math.min(tab.getPosition() - 1, list.size()), anchor);
                    }
                }
            }
        }

        // After a clear this holds just the new page; after a load-more it extends the existing
        // entries.
        CommonUtils.addAllUnique(followAnchors, list);
        // Pictures are redrawn for every entry in the list, not only the new page, so existing
        // items may switch between their big and small picture on each load.
        assignRandomPics(followAnchors);

        // Ads go in after the merge, so their positions are indices in the full list. On a
        // load-more, a slot that already holds an ad gets no second one but still shifts later
        // positions.
        insertAds(advertisementList, followAnchors);

        anchorAdapter.notifyDataSetChanged();
    }
    /**
     * Pausing, resuming, hiding and the visibility hint all funnel into updateVideoPlayback, which
     * rechecks every condition itself, so each callback only says whether play is wanted.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVideoPlayback(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        updateVideoPlayback(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVideoPlayback(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVideoPlayback(true);

        // needReload is cleared before the request, so setting the flag once triggers a single
        // call.
        if (needReload) {
            needReload = false;
            requestSuggestFollow();
        }
    }




    /**
     * Only non-load-more results touch the header. Recommended anchors take priority over banners;
     * with neither, the banner loop is stopped and both views are hidden. A HomeAdEvent is posted
     * after each such update, whatever branch ran.
     */
    private void updateHeaderView(HotAnchorData hotAnchorList, WaistHotAnchorFragmentBinding viewBinding) {
        if (hotAnchorList.isLoadMore()) {
            return;
        }
        // Recommend anchor or banner
        anchorList.clear();
        List<Anchor> hotRecLists = hotAnchorList.getHotRecAnchor();
        List<AdInfo> banners = hotAnchorList.getAdInfoList();
        if (CommonUtils.isNotEmptyList(hotRecLists)) {
            // The cleared list is replaced by the result's own list object.
            anchorList = hotRecLists;
            viewBinding.bannerViewPager.setVisibility(View.GONE);
            viewBinding.topLayout.setVisibility(View.VISIBLE);

            // Both previews are stopped first, so updateVideoPlayback sees them as not playing and
            // restarts them with the new anchors' streams.
            viewBinding.hotRecAnchorFirst.videoView.stop();
            viewBinding.hotRecAnchorSecond.videoView.stop();
            updateVideoPlayback(true);

        } else if (CommonUtils.isNotEmptyList(banners)) {
            viewBinding.bannerViewPager.setVisibility(View.VISIBLE);
            viewBinding.topLayout.setVisibility(View.GONE);
            BannerSetup.setUpBanner(banners, viewBinding.bannerViewPager, requireActivity());
        } else {
            viewBinding.bannerViewPager.setCanLoop(false);
            viewBinding.bannerViewPager.stopLoop();
            viewBinding.bannerViewPager.setVisibility(View.GONE);
            viewBinding.topLayout.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new HomeAdEvent());
    }



    /**
     * Does nothing until the fragment is added, nor while the preview header is hidden. Playing
     * needs the fragment resumed, its parent not hidden and the visibility hint on; if either
     * preview is not playing, both are restarted through playVideos. A stop request stops both.
     */
    public void updateVideoPlayback(boolean play) {
        if (!isAdded()) return;

        int visibility = binding.topLayout.getVisibility();
        if (visibility != View.VISIBLE) {
            return;
        }

        if (play) {
            boolean hide = (getParentFragment() != null && getParentFragment().isHidden());
            if (isResumed() && !hide && getUserVisibleHint()) {
                if (!binding.hotRecAnchorFirst.videoView.isPlayVideo()
                        || !binding.hotRecAnchorSecond.videoView.isPlayVideo()) {
                    playVideos();
                }
            }
        } else {
            binding.hotRecAnchorFirst.videoView.stop();
            binding.hotRecAnchorSecond.videoView.stop();
        }
    }
    /**
     * Needs at least two recommended anchors; with fewer, the header is hidden, which also makes
     * later updateVideoPlayback calls return early. Each stream URL is built from the anchor's flv
     * address, and the anchor's big picture is the cover.
     */
    private void playVideos() {
        if (anchorList != null && anchorList.size() > 1) {
            binding.topLayout.setVisibility(View.VISIBLE);
            String firstUrl = PlayUrlUtils.buildPlayUrlVideoOnly(anchorList.get(0).getFlv(), true);
            String secondUrl = PlayUrlUtils.buildPlayUrlVideoOnly(anchorList.get(1).getFlv(), true);
            binding.hotRecAnchorFirst.videoView.play(firstUrl, anchorList.get(0).getBigPic());
            binding.hotRecAnchorSecond.videoView.play(secondUrl, anchorList.get(1).getBigPic());
        } else {
            binding.topLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list handed to the room as follow_list: recommended anchors missing from
     * followAnchors go in front, followed by the whole feed. For example, header [A, B] and feed
     * [B, C] give [A, B, C].
     */
    private void startRoomIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        ArrayList<Anchor> allAnchors = new ArrayList<>();
        allAnchors.addAll(followAnchors);
        // Walking backwards while inserting at index 0 keeps the header order; walking forwards
        // would reverse it.
        for (int i = anchorList.size() - 1; i >= 0; i--) {
            Anchor anchor = anchorList.get(i);
            if (!allAnchors.contains(anchor)) {
                allAnchors.add(0, anchor);
            }
        }
        intent.putParcelableArrayListExtra("follow_list", allAnchors);
        startActivity(intent);
    }
    public void openSameList(HomeTab homeTab) {
        MobclickAgent.onEvent(getActivity(), "main_second_level_click");
        Intent intent = new Intent(getActivity(), SameListActivity.class);
        intent.putExtra(HomeTab.class.getSimpleName(), homeTab);
        startActivity(intent);
    }




    /**
     * Runs only for initial results. Tabs with id 100 or 1 are removed from the result's list in
     * place; if any tabs remain, they replace homeTabs and a new tab adapter is set, otherwise the
     * tab row is hidden.
     */
    private void updateTabs(HotAnchorData hotAnchorData) {
        if (!hotAnchorData.isInit()) {
            return;
        }
        WaistHotAnchorFragmentBinding viewBinding = this.binding;
        List<HomeTab> tabs = hotAnchorData.getHomeTabs();
        if (CommonUtils.isNotEmptyList(tabs)) {
            Iterator<HomeTab> it = tabs.iterator();
            while (it.hasNext()) {
                HomeTab homeTab = it.next();
                if (homeTab.getTabid() == 100 || homeTab.getTabid() == 1) {
                    it.remove();
                }
            }
        }
        if (CommonUtils.isNotEmptyList(tabs)) {
            homeTabs.clear();
            homeTabs.addAll(tabs);
            OnItemClickAdapter adapter = new HotTabAdapter(homeTabs);
            adapter.setOnItemClickListener((ItemClickListener<HomeTab>) (group, view, tab, position) -> openSameList(tab));
            viewBinding.anchorRecyclerView.setVisibility(View.VISIBLE);
            viewBinding.anchorRecyclerView.setAdapter(adapter);
        } else {
            viewBinding.anchorRecyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Each anchor gets a cover: its big picture when its small picture is an empty string,
     * otherwise a coin flip between the big and the small picture. A null small picture takes the
     * coin-flip branch, so null can be chosen.
     */
    private void assignRandomPics(List<Anchor> anchors) {
        for (Anchor anchor : anchors) {
            if (anchor.getSmallPic1() != null && "".equals(anchor.getSmallPic1())) {
                anchor.setRandomPic(anchor.getBigPic());
            } else {
                anchor.setRandomPic(new Random().nextInt(2) == 0 ? anchor.getBigPic() : anchor.getSmallPic1());
            }
        }
    }
    /**
     * The first ad's loop status picks the mode, and in the repeating mode its position sets the
     * spacing. index counts the slots handled so far, so later positions shift past ads inserted
     * earlier.
     */
    private void insertAds(List<Advertisement> advertisements, List<Anchor> anchors) {
        if (advertisements == null || advertisements.size() == 0 || anchors == null) {
            return;
        }
        int index = 0;
        // loop status 0: each ad at its own position; 1: a random ad every "position" items
        int loopStatus = advertisements.get(0).getLoopStatus();
        if (loopStatus == 0) {
            for (Advertisement ad : advertisements) {
                // Positions are 1-based among the original entries: ads at 3 and 5 among ten
                // anchors land at indices 2 and 5, the second being 4 plus the one earlier insert.
                // An ad whose slot lies past the end is skipped and does not shift later ones.
                int p = ad.getPosition() - 1 + index;
                if (p >= anchors.size()) {
                    continue;
                }
                if (!anchors.get(p).isAdvertisement()) {
                    Anchor anchor = new Anchor();
                    anchor.setAdvertisement(ad);
                    anchors.add(p, anchor);
                }
                index++;
            }
        } else if (loopStatus == 1) {
            int position = advertisements.get(0).getPosition();
            // With position 4 and ten anchors, count is 2: an ad goes at index 4, then at 4*2+1 =
            // 9 after the first insert. Each ad is picked at random from the list, so the same ad
            // can repeat.
            int count = anchors.size() / position;
            Random random = new Random();

            for (int i = 0; i < count; i++) {
                int p = (i + 1) * position + index;
                if (p >= anchors.size()) {
                    continue;
                }
                if (!anchors.get(p).isAdvertisement()) {
                    Advertisement ad = advertisements.get(random.nextInt(advertisements.size()));
                    Anchor anchor = new Anchor();
                    anchor.setAdvertisement(ad);
                    anchors.add(p, anchor);
                }
                index++;
            }
        }
    }
    /**
     * Never runs for tourists. The flag is set before the request, so further calls return even
     * while it is pending. The request is retried up to three times on error, and the dialog is
     * shown only if the fragment is still added when the list arrives.
     */
    private void requestSuggestFollow() {
        if (recRequested) {
            return;
        }

        if (User.get().isTourist()) {
            return;
        }
        recRequested = true;
        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/Room/GetRecAnchor"))
                .add("type", 2)
                .asResponseList(SuggestFollowBean.class)
                .retry(3L)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    if (isAdded()) {
                        SuggestFollowDialogFragment.newInstance(list).showDialog(getParentFragmentManager());
                    }
                }));
    }
}
