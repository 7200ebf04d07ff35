/*
 * Builds the data for the hot tab and publishes it through hotLiveData. The sources are anchor
 * pages, home tabs, ad banners and, on a first home visit, recommended anchors. initData merges
 * all four requests, refresh merges only the first anchor page and the ad list, and loadMore
 * requests the next anchor page alone. Every run goes through subscribeHotRequest, whose handler
 * routes each emitted item, by type, into a fresh HotAnchorData. On completion applyHotTabs posts
 * the data and advances page; on error it posts without advancing. totalPage, read from each
 * anchor page, bounds loadMore.
 */
package com.zalveren.miaolive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.hudong.qianmeng.R;
import com.tg.base.model.Advertisement;
import com.tg.base.model.Anchor;
import com.tg.base.model.DataHomeTab;
import com.tg.base.model.HomeTab;
import com.tg.base.model.HotListGame;
import com.tg.base.model.Multiplay;
import com.tg.base.model.PageList;
import com.tg.base.model.VoiceItem;
import com.tg.base.net.callback.ErrorFallbackFunction;
import com.tg.base.util.TypedFactory;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.ListViewModel;
import com.zalveren.miaolive.manager.HomeAdManager;
import com.zalveren.miaolive.model.AdListData;
import com.zalveren.miaolive.model.Data;
import com.zalveren.miaolive.model.HotAnchorData;
import com.zalveren.miaolive.model.HotRecAnchor;
import com.zalveren.miaolive.model.RecommendedAnchor;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.core.Observable;
import rxhttp.wrapper.param.RxHttpNoBodyParam;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotAnchorVM extends ListViewModel {
    /**
     * Receives one HotAnchorData per run, tagged with the Data constant of the run that built it
     * (INIT_DATA, REFRESH_DATA or LOAD_MORE_DATA).
     */
    private final MutableLiveData<HotAnchorData> hotLiveData = new MutableLiveData<>();

    public MutableLiveData<HotAnchorData> getHotLiveData() {
        return hotLiveData;
    }

    @Override
    public void initData() {
        // page is reset before the request is built so fetchAnchorPage asks for page 1. It becomes
        // 2 only when the merged stream completes.
        page = 1;
        HotAnchorData data = new HotAnchorData(Data.INIT_DATA);
        // mergeArray subscribes to all four sources at once, so their items can arrive in any
        // order. handleHotResponse therefore works by item type, not by arrival order.
        Observable<?> observable = Observable.mergeArray(
                fetchHomeTabs(),
                fetchAnchorPage(page),
                HomeAdManager.getInstance().loadAdList(),
                fetchRecommendedAnchors());
        subscribeHotRequest(observable, data);
    }

    /**
     * Error path from HotAnchorErrorCallback. It posts whatever arrived before the failure, adds
     * the built-in tabs when none are set, and leaves page unchanged, so the next loadMore asks
     * for the same page again.
     */
    public boolean onHotLoadError(HotAnchorData data, Throwable throwable) throws Exception {
        applyHotTabs(true, data);
        return false;
    }

    @Override
    public boolean loadMore() {
        // page is the next page to request. Example: with totalPage 3, initData completes with
        // page 2, and two successful loadMore calls bring it to 4. The next call then only shows
        // the bottom toast and returns false.
        if (page > totalPage) {
            ToastUtils.showResToast(R.string.already_bottom);
            return false;
        }
        HotAnchorData data = new HotAnchorData(Data.LOAD_MORE_DATA);
        // Returns addDisposable's result. No tab request runs here, so this data gets tabs only
        // from applyHotTabs's built-in list, and only when it holds none.
        return subscribeHotRequest(fetchAnchorPage(page), data);
    }

    @Override
    public void refresh() {
        page = 1;
        HotAnchorData data = new HotAnchorData(Data.REFRESH_DATA);
        // Refresh leaves out the tab and recommendation requests and reloads page 1 together with
        // the ad list.
        subscribeHotRequest(
                Observable.mergeArray(fetchAnchorPage(page), HomeAdManager.getInstance().loadAdList()),
                data);
    }

    public HotAnchorVM(@NonNull Application application) {
        super(application);
    }

    private Observable<PageList<Anchor>> fetchAnchorPage(int pageNo) {
        // The host depends on AppPackageUtils.isOverseasOrMoreIn(); the path and the other
        // parameters are the same for both hosts.
        RxHttpNoBodyParam request = TypedFactory.parseD(AppPackageUtils.isOverseasOrMoreIn()
                ? ServerUrls.getTwUrl("/mxfj/adanchorList")
                : ServerUrls.getBroadUrl("/mxfj/adanchorList"))
                .add("type", 1)
                .add("useridx", User.get().getIdx())
                .add("page", pageNo)
                .add("apiVer", 2);
        // The checking flag is sent only for the two listed channels, as 1 or 0 from
        // AppHolder.isChecking().
        if (AppPackageUtils.isChannelIn("M00156", "M00123")) {
            request.add("checking", AppHolder.getInstance().isChecking() ? 1 : 0);
        }
        // Pages with an empty list are filtered out. An empty response then emits nothing, leaves
        // totalPage as it was, and the run still completes.
        return request.asResponsePageList(Anchor.class)
                .filter(listPageList -> listPageList.getList().size() > 0)
                .onErrorResumeNext(new ErrorFallbackFunction<>());
    }

    private Observable<List<HomeTab>> fetchHomeTabs() {
        // The tab list is unwrapped from DataHomeTab and passed on only when it has at least one
        // tab, so a tab list reaching handleHotResponse has a first element.
        return TypedFactory.parseD(ServerUrls.getBroadUrl("/mxfj/tbList"))
                .add("isEnglish", AppHolder.getInstance().isEnglish() ? 1 : 0)
                .add("version", "1.0.0")
                .add("apiversion", 5)
                .add("devicetype", "android")
                .asResponse(DataHomeTab.class)
                .flatMap(dataHomeTab -> Observable.just(dataHomeTab.getTabList()))
                .filter(tabs -> tabs.size() > 0)
                .onErrorResumeNext(new ErrorFallbackFunction<>());
    }

    private Observable<List<RecommendedAnchor>> fetchRecommendedAnchors() {
        // Recommendations are fetched only on the first home visit; otherwise an empty Observable is
        // returned that adds nothing.
        if (AppPackageUtils.isFirstHomeVisit()) {
            // Empty recommendation lists are filtered out before they reach handleHotResponse.
            return LiveApi.getRecommendedAnchors()
                    .filter(recommendedAnchors -> recommendedAnchors.size() > 0)
                    .onErrorResumeNext(new ErrorFallbackFunction<>());
        }
        return Observable.empty();
    }

    private void applyHotTabs(boolean skipPaging, HotAnchorData data) {
        // When data has no tabs, because the tab request failed, returned nothing or was not part
        // of this run, the built-in JSON below is parsed into HomeTab objects.
        if (!CommonUtils.isNotEmptyList(data.getHomeTabs())) {
            try {
                JSONObject jsonObject = new JSONObject("{\n" +
                        "\ttabList: [\n" +
                        "\t\t{\n" +
                        "\t\t\ttabid: 99,\n" +
                        "\t\t\ttabName: \"新人\",\n" +
                        "\t\t\ttabIcon: \"\",\n" +
                        "\t\t\ttabImg: \"http://static.example/pic/tab/20170622/2017062210295054.png\",\n" +
                        "\t\t\ttabImgNew: \"http://static.example/pic/tab/20200406/202004062355448061.jpg\",\n" +
                        "\t\t\tposition: 3,\n" +
                        "\t\t\tImgmj: \"http://static.example/pic/tab/mjicon1/99.png?v=21\",\n" +
                        "\t\t\timgList: [\n" +
                        "\t\t\t\t{\n" +
                        "\t\t\t\t\tphoto: \"https://static.example/pic/avator/202106/24/16/8D4AD4D39C343DE936239339_640.png\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t{\n" +
                        "\t\t\t\t\tphoto: \"https://static.example/pic/avator/202106/08/16/D52D51034E80ADA536584319_640.png\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t{\n" +
                        "\t\t\t\t\tphoto: \"https://static.example/pic/avator/202106/18/18/54E51D3E7B580EA537494043_640.png\"\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t],\n" +
                        "\t\t\tonlineNum: 0\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\ttabid: 1,\n" +
                        "\t\t\ttabName: \"热门\",\n" +
                        "\t\t\ttabIcon: \"\",\n" +
                        "\t\t\ttabImg: \"http://static.example/pic/tab/20170622/201706221029298430.png\",\n" +
                        "\t\t\ttabImgNew: \"\",\n" +
                        "\t\t\tposition: 0,\n" +
                        "\t\t\tImgmj: \"http://static.example/pic/tab/mjicon1/1.png?v=21\",\n" +
                        "\t\t\timgList: [],\n" +
                        "\t\t\tonlineNum: 0\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\ttabid: 102,\n" +
                        "\t\t\ttabName: \"派对\",\n" +
                        "\t\t\ttabIcon: \"\",\n" +
                        "\t\t\ttabImg: \"http://static.example/pic/tab/20200806/202008061039053280.png\",\n" +
                        "\t\t\ttabImgNew: \"http://static.example/pic/tab/20200806/202008061039057739.png\",\n" +
                        "\t\t\tposition: 2,\n" +
                        "\t\t\tImgmj: \"http://static.example/pic/tab/mjicon1/102.png?v=21\",\n" +
                        "\t\t\timgList: [\n" +
                        "\t\t\t\t{\n" +
                        "\t\t\t\t\tphoto: \"https://static.example/pic/voiceroom/202105/30/21/EE1DD6516DD90AC51503007.jpeg\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t{\n" +
                        "\t\t\t\t\tphoto: \"https://static.example/pic/voiceroom/202105/31/23/363AD0C7A12F3A021503026.png\"\n" +
                        "\t\t\t\t},\n" +
                        "\t\t\t\t{\n" +
                        "\t\t\t\t\tphoto: \"https://static.example/pic/voiceroom/202105/06/00/8C7F9E052BF1B5401501046.jpeg\"\n" +
                        "\t\t\t\t}\n" +
                        "\t\t\t],\n" +
                        "\t\t\tonlineNum: 0\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\ttabid: 2,\n" +
                        "\t\t\ttabName: \"附近\",\n" +
                        "\t\t\ttabIcon: \"\",\n" +
                        "\t\t\ttabImg: \"http://static.example/pic/tab/20170622/201706221030193714.png\",\n" +
                        "\t\t\ttabImgNew: \"http://static.example/pic/tab/20200406/202004062356266979.jpg\",\n" +
                        "\t\t\tposition: 0,\n" +
                        "\t\t\tImgmj: \"http://static.example/pic/tab/mjicon1/2.png?v=21\",\n" +
                        "\t\t\timgList: [],\n" +
                        "\t\t\tonlineNum: 0\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\ttabid: 101,\n" +
                        "\t\t\ttabName: \"交友\",\n" +
                        "\t\t\ttabIcon: \"\",\n" +
                        "\t\t\ttabImg: \"http://static.example/pic/tab/20190115/201901151749431201.png\",\n" +
                        "\t\t\ttabImgNew: \"http://static.example/pic/tab/20190115/201901151749436217.png\",\n" +
                        "\t\t\tposition: 0,\n" +
                        "\t\t\tImgmj: \"http://static.example/pic/tab/mjicon1/101.png?v=21\",\n" +
                        "\t\t\timgList: [],\n" +
                        "\t\t\tonlineNum: 0\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\ttabid: 9,\n" +
                        "\t\t\ttabName: \"签约\",\n" +
                        "\t\t\ttabIcon: \"\",\n" +
                        "\t\t\ttabImg: \"http://static.example/pic/tab/20170622/201706221030086428.png\",\n" +
                        "\t\t\ttabImgNew: \"http://static.example/pic/tab/20200824/202008241833578492.png\",\n" +
                        "\t\t\tposition: 0,\n" +
                        "\t\t\tImgmj: \"http://static.example/pic/tab/mjicon1/9.png?v=21\",\n" +
                        "\t\t\timgList: [],\n" +
                        "\t\t\tonlineNum: 0\n" +
                        "\t\t},\n" +
                        "\t\t{\n" +
                        "\t\t\ttabid: 18,\n" +
                        "\t\t\ttabName: \"家族\",\n" +
                        "\t\t\ttabIcon: \"\",\n" +
                        "\t\t\ttabImg: \"\",\n" +
                        "\t\t\ttabImgNew: \"http://static.example/pic/tab/20210622/20210622151925631.png\",\n" +
                        "\t\t\tposition: 0,\n" +
                        "\t\t\tImgmj: \"http://static.example/pic/tab/mjicon1/18.png?v=21\",\n" +
                        "\t\t\timgList: [],\n" +
                        "\t\t\tonlineNum: 0\n" +
                        "\t\t}\n" +
                        "\t]\n" +
                        "}");
                // Only the tabList array is read. optString gives its JSON text, which GsonUtils
                // turns into HomeTab objects. If the literal fails to parse, the stack trace is
                // printed and data is posted without tabs.
                List<HomeTab> tabList = GsonUtils.fromJsonList(jsonObject.optString("tabList"), HomeTab[].class);
                data.setHomeTabs(tabList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // data is posted on both paths, whether or not the fallback succeeded, and before page
        // changes.
        hotLiveData.postValue(data);

        // The error path passes true, so page advances only after a run that completed, and a
        // failed page stays available for a retry.
        if (skipPaging) {
            return;
        }
        // Each completed run adds one. This includes runs whose anchor page was filtered out as
        // empty.
        page++;
    }

    /**
     * Shared by initData, refresh and loadMore. After observeOn, the callbacks run on the Android
     * main thread. The handler, HotAnchorErrorCallback and the completion lambda capture the same
     * data instance.
     */
    private boolean subscribeHotRequest(Observable<?> observable, HotAnchorData data) {
        clearDisposable();
        return addDisposable(observable
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        o -> handleHotResponse(o, data),
                        new HotAnchorErrorCallback(this, data),
                        () -> applyHotTabs(false, data)));
    }

    /**
     * 处理响应
     *
     * @param o 请求返回的数据
     */
    private void handleHotResponse(Object o, HotAnchorData data) {
        // Items reach here as Object from the merged stream. Lists are told apart by the class of
        // their first element, and a list of any other element type is ignored.
        if (o instanceof List) {
            List list = (List) o;
            Object firstItem = list.get(0);
            if (firstItem instanceof Advertisement) {
                data.setAdvertisements(list);
            } else if (firstItem instanceof HomeTab) {
                data.setHomeTabs(list);
            } else if (firstItem instanceof RecommendedAnchor) {
                data.setAnchorMaoYin(list);
            }
        } else if (o instanceof PageList) {
            PageList pageList = (PageList) o;
            // A PageList is treated as an anchor page only when its first element is an Anchor.
            // The filter in fetchAnchorPage keeps that list non-empty.
            Object unit = pageList.getList().get(0);
            if (unit instanceof Anchor) {
                // totalPage is updated from every anchor page received, so loadMore's bound
                // follows the latest server value.
                totalPage = pageList.getTotalPage();

                List<Anchor> anchorList = pageList.getList();

                // Multi-rooms, then voice rooms, then games are inserted at their 1-based
                // position, in that order. Each insert shifts the items after it, so a later
                // insert's index counts the items added earlier. Example: a room at position 3
                // goes to index 2. A position beyond the current size plus one is appended at
                // the end. A position of 0 throws IndexOutOfBoundsException.
                ArrayList<Multiplay> multiRooms = pageList.getMultiRoomOnlines();
                for (Multiplay multiplay : multiRooms) {
                    int position = multiplay.getPosition();
                    anchorList.add(Math.min(position - 1, anchorList.size()), new Anchor(multiplay));
                }

                ArrayList<VoiceItem> voiceRooms = pageList.getVoiceRoomOnlines();
                for (VoiceItem voiceItem : voiceRooms) {
                    int position = voiceItem.getPosition();
                    anchorList.add(Math.min(position - 1, anchorList.size()), new Anchor(voiceItem));
                }

                // 添加游戏到对应位置
                List<HotListGame> gamelist = pageList.getGame();
                for (HotListGame game : gamelist) {
                    int position = game.getPosition();
                    anchorList.add(Math.min(position - 1, anchorList.size()), new Anchor(game));
                }

                // 获取热门推荐信息
                ArrayList<Anchor> anchors = pageList.getRoomList();
                // The recommended room list is wrapped in a HotRecAnchor only when it is
                // non-empty. Otherwise this data gets no hot recommendation.
                if (anchors.size() > 0) {
                    HotRecAnchor hotRecAnchor = new HotRecAnchor();
                    hotRecAnchor.setRoomList(anchors);
                    data.setHotRecAnchor(hotRecAnchor);
                }

                data.setHotAnchor(pageList);
            }
        } else if (o instanceof AdListData) {
            AdListData adListData = (AdListData) o;
            // An AdListData item contributes only its banner list.
            data.setAdInfoList(adListData.getBannerList());
        }
    }

}
