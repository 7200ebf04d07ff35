/*
 * Builds the discovery tab: a pull-to-refresh, paged list of activities fetched from
 * "/living/Active", a five-column grid of ranking shortcuts that open H5 ranking pages in
 * WebActivity, a game center card, and lottery entries whose layout depends on
 * GameCenterHelper.isMagicGameVisible(). onCreateView inflates the binding that every later method
 * writes to, so all view work starts in onViewCreated. The fields page and totalPages are shared
 * by the refresh, load-more and success paths. page is the next page to request, and it advances
 * only after a non-empty response. A sticky LotteryCount event from EventBus fills in the lottery
 * counter texts.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.view.StickyLayout;
import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.base.BaseDiscoverFragment;
import com.tg.base.socket.exception.EmptyListException;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.album.OnItemClickAdapter;
import com.app.ui.adapter.ItemClickListener;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.DiscoveryFragmentBinding;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.ActiveData;
import com.zalveren.miaolive.model.FindRank;
import com.zalveren.miaolive.model.GameCenterInfo;
import com.zalveren.miaolive.model.LotteryCount;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.adapter.DiscoveryAdapter;
import com.zalveren.miaolive.ui.adapter.RankAdapter;
import com.zalveren.miaolive.ui.lottery.LotteryListActivity;
import com.zalveren.miaolive.util.AppInfoUtil;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.miaolive.util.ViewLayoutUtils;
import com.zalveren.miaolive.util.WebNavigator;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Discovery tab: shows a paged list of activities, a five-column ranking grid, and lottery or game
 * entries chosen by GameCenterHelper.isMagicGameVisible().
 */
public class DiscoveryFragment extends BaseDiscoverFragment {
    /**
     * Backing list handed to DiscoveryAdapter; it is changed in place and the adapter notified, so
     * it must stay the same instance.
     */
    private List<ActiveData> activeList;
    /**
     * Next page to request, counted from 1; reset to 1 on pull-to-refresh and bumped by
     * advancePage after each successful load.
     */
    private int page = 1;
    /**
     * Page count reported by the last response; starts at 1 so load-more is allowed until the
     * first reply says otherwise.
     */
    private int totalPages = 1;

    private DiscoveryAdapter adapter;
    private DiscoveryFragmentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        ViewLayoutUtils.addStatusBarHeight(binding.titleBar, getActivity());
        // Only the happy game layout is handled here; the stored "show_game_event" flag is cleared
        // before the game center opens.
        binding.setOnClick(item -> {
            if (item.getId() == R.id.happy_game_layout) {
                MmkvPrefs.putBoolean("show_game_event", false);
                GameCenterHelper.openGameCenter(getActivity());
            }
        });
        return binding.getRoot();
    }

    public int getLayoutId() {
        return R.layout.discovery_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        activeList = new ArrayList<>();
        //活动列表
        adapter = new DiscoveryAdapter(activeList);
        adapter.setOnItemClickListener((parent, itemView, item, position) -> WebNavigator.open(getActivity(), item.getActiveURL()));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.activeRecyclerView.setLayoutManager(layoutManager);
        binding.activeRecyclerView.setAdapter(adapter);

        binding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            //下拉重新加载
            page = 1;
            // Resetting page to 1 first makes the success handler clear the old list before adding
            // the fresh first page.
            loadActives(page);
        });

        // Once page has passed totalPages this shows an already-at-bottom toast and returns false.
        // For example, with totalPages 3, after pages 1, 2 and 3 have loaded, page is 4 and no
        // further request is made. Otherwise the next page is requested and true is returned; the
        // loading flag is cleared in the doFinally of loadActives.
        binding.activeRecyclerView.setOnLoadMoreListener(() -> {
            //加载更多 在加载数据结束隐藏进度内部处理
            if (page > totalPages) {
                ToastUtils.showResToast(R.string.already_bottom);
                return false;
            } else {
                return loadActives(page);
            }
        });

        // Pull-to-refresh is enabled only while the list sits at its very top: adapter position 0
        // must be the first visible item and its view must not be shifted above the top edge, so a
        // partly scrolled first row still blocks refresh. The layout manager is cast to
        // LinearLayoutManager.
        binding.stickyLayout.addOnScrollListener(new StickyLayout.EmptyStickyScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dy) {
                boolean enable = false;
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    //第一个可见child
                    boolean firstItemVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0;
                    //第一个view的顶部
                    boolean topOfFirstItemVisible = recyclerView.getChildAt(0).getTop() >= 0;
                    //只有当第一个child可见且view到顶 才可以刷新
                    enable = firstItemVisible && topOfFirstItemVisible;

                }
                binding.refreshLayout.setEnabled(enable);
            }
        });

        // Read once here and used for the lottery entries; the same value is passed to
        // buildRankGrid.
        boolean showMagicGame = GameCenterHelper.isMagicGameVisible();
        //显示抽奖还是游戏
        updateLotteryEntries(showMagicGame);

        //获取活动
        loadActives(page);

        //游戏中心更新
        if (!GameCenterHelper.isGameCenterVisible()) {
            binding.gameCenterLayout.setVisibility(View.GONE);
        } else {
            // When the config has no game center info, the card stays visible with whatever the
            // layout itself shows.
            GameCenterInfo info = AppConfigManager.getInstance().getGameCenterInfo();
            if (info != null) {
                binding.gameName.setText(info.getGameName());
                binding.gameIcon.setImage(info.getIcon1());
            }
        }

        buildRankGrid(showMagicGame);
    }

    /**
     * Builds five fixed entries. The third FindRank argument is the rank type passed to
     * openRankPage, listed here as 0, 2, 1, 3, 5, so the grid order differs from the type order.
     * With five entries and five columns they fill exactly one row. The title string resource is
     * resolved at click time and used as the web page title.
     */
    private void buildRankGrid(boolean useMagicRank) {
        List<FindRank> finds = new ArrayList<>();
        finds.add(new FindRank(R.drawable.find_star, R.string.find_star, 0));
        finds.add(new FindRank(R.drawable.find_anchor, R.string.find_anchor, 2));
        finds.add(new FindRank(R.drawable.find_consumption, R.string.find_consumption, 1));
        finds.add(new FindRank(R.drawable.find_family, R.string.find_family, 3));

        finds.add(new FindRank(R.drawable.find_hot, R.string.find_hot, 5));

        OnItemClickAdapter adapter = new RankAdapter(finds);
        binding.rankRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        binding.rankRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((ItemClickListener<FindRank>) (p, v, item, pos) -> openRankPage(item.getType(), getString(item.getRankTitleRes())));
    }

    //加载活动
    private boolean loadActives(int page) {
        // The parameter page shadows the field, so the success handler's page == 1 test uses the
        // requested page. An empty page becomes an EmptyListException inside doOnNext, which
        // routes it to onLoadError instead of the success handler and leaves page unchanged.
        // doFinally clears both the load-more and refresh spinners after success or error.
        // RxLife.toMain ties the request to this fragment's lifecycle. The method always returns
        // true, meaning a request was started.
        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/living/Active"))
                .add("page", page)
                .asResponsePageList(ActiveData.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(activeListPageList -> {
                    if (activeListPageList.getList().size() == 0) {
                        throw new EmptyListException();
                    }
                })
                .doFinally(() -> {
                    binding.activeRecyclerView.setLoading(false);
                    binding.refreshLayout.setRefreshing(false);
                })
                .to(RxLife.toMain(this))
                .subscribe(activeListPageList -> {

                    // A first-page response replaces the list and later pages append. For example,
                    // with totalPages 2, loading page 1 clears, adds and advances page to 2; page
                    // 2 appends and advances to 3, after which load-more stops.
                    if (page == 1) {
                        activeList.clear();
                    }
                    totalPages = activeListPageList.getTotalPage();
                    activeList.addAll(activeListPageList.getList());
                    adapter.notifyDataSetChanged();
                    binding.activeTitle.setVisibility(View.VISIBLE);
                    binding.activeRecyclerView.setVisibility(View.VISIBLE);
                    advancePage();
                }, this::onLoadError));
        return true;
    }

    /**
     * Builds the query parameters shared by every ranking page: user index, photo, area id, and
     * isMaJia as "0" for the main app or "1" otherwise. It then picks the H5 path by type, on the
     * backup host when AppPackageUtils.useBackupHost() is true. Type 5 opens the prop ranking with
     * ranktype 0, type 0 the star ranking, type 4 the VtCharmRank page, and any other type the
     * rank index with ranktype set to the type; for example the anchor entry, type 2, opens
     * RankIndex with ranktype 2. The URL read back from the request opens in WebActivity.
     */
    private void openRankPage(int type, String title) {
        int idx = User.get().getIdx();
        String photo = User.get().getPhoto();

        RxHttpNoBodyParam request = TypedFactory.parseD("")
                .add("useridx", idx)
                .add("photo", photo)
                .add("areaid", AppHolder.getInstance().getAreaId())
                .add("isMaJia", AppInfoUtil.isMainApp() ? "0" : "1");

        String url;
        switch (type) {
            case 4:
                url = AppPackageUtils.useBackupHost() ? ServerUrls.getBackupH5Url("/H5/Ranking/VtCharmRank") : ServerUrls.getH5Url("/H5/Ranking/VtCharmRank");
                request.setUrl(url);
                break;
            case 5:
                url = AppPackageUtils.useBackupHost() ? ServerUrls.getBackupH5Url("/H5/Ranking/PropRank") : ServerUrls.getH5Url("/H5/Ranking/PropRank");
                request.add("ranktype", 0);
                request.setUrl(url);
                break;
            case 0:
                url = AppPackageUtils.useBackupHost() ? ServerUrls.getBackupH5Url("/H5/Ranking/StarRank") : ServerUrls.getH5Url("/H5/Ranking/StarRank");
                request.setUrl(url);
                break;
            default:
                url = AppPackageUtils.useBackupHost() ? ServerUrls.getBackupH5Url("/H5/Ranking/RankIndex") : ServerUrls.getH5Url("/H5/Ranking/RankIndex");
                request.add("ranktype", type);
                request.setUrl(url);
                break;
        }

        WebActivity.startIntent(getActivity(), request.getUrl(), title);
    }

    /**
     * Shows either the game entry, lottery entry and count text, or the lottery layout and tip
     * text, never both sets. Click listeners are attached to all of them regardless of visibility.
     * Both lottery views share one listener that logs "lottery_enter_click" and opens
     * LotteryListActivity.
     */
    private void updateLotteryEntries(boolean showMagicGame) {
        if (showMagicGame) {
            binding.gameEntry.setVisibility(View.VISIBLE);
            binding.lotteryEntry.setVisibility(View.VISIBLE);
            binding.lotteryCountText.setVisibility(View.VISIBLE);

            binding.lotteryLayout.setVisibility(View.GONE);
            binding.lotteryTipText.setVisibility(View.GONE);
        } else {
            binding.gameEntry.setVisibility(View.GONE);
            binding.lotteryEntry.setVisibility(View.GONE);
            binding.lotteryCountText.setVisibility(View.GONE);

            binding.lotteryLayout.setVisibility(View.VISIBLE);
            binding.lotteryTipText.setVisibility(View.VISIBLE);
        }

        View.OnClickListener lotteryListener = v -> {
            MobclickAgent.onEvent(getActivity(), "lottery_enter_click");
            startActivity(new Intent(getActivity(), LotteryListActivity.class));
        };
        binding.lotteryEntry.setOnClickListener(lotteryListener);
        binding.lotteryLayout.setOnClickListener(lotteryListener);

        binding.gameEntry.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "game_enter_click");
            GameCenterHelper.openSupportPage(getActivity(), null);
        });
    }

    /**
     * 加载错误界面处理
     */
    public boolean onLoadError(Throwable e) throws Exception {
        // Hides the activity title and list on any load failure, including the EmptyListException
        // raised for an empty page; items already loaded stay in activeList.
        binding.activeTitle.setVisibility(View.GONE);
        binding.activeRecyclerView.setVisibility(View.GONE);
        return true;
    }


    /**
     * Being sticky, the last posted LotteryCount is delivered as soon as registerEventBus runs in
     * onViewCreated, after binding exists. Both the count text and the tip text are set, so
     * whichever one updateLotteryEntries left visible shows the current value. The dot appears
     * only for a positive count.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LotteryCount event) {
        if (event.getCount() > 0) {
            binding.lotteryDot.setVisibility(View.VISIBLE);
            binding.lotteryCountText.setText(event.getCount() + "个抽奖正在进行");
            binding.lotteryTipText.setText(event.getCount() + "个抽奖正在进行");
        } else {
            binding.lotteryDot.setVisibility(View.GONE);
            binding.lotteryCountText.setText("当前没有抽奖");
            binding.lotteryTipText.setText("当前没有抽奖");
        }
    }

    private void advancePage() {
        ++page;
    }
}
