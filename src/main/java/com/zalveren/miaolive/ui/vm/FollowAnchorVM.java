/*
 * Loads the current user's followed rooms with one encrypted POST request and publishes them
 * through followLiveData. initData and refresh start the same load, and loadMore returns false
 * without requesting anything, so there is no paging. handleFollowResponse merges each response
 * item into a fresh FollowAnchorData, and that object is posted once, on completion or on error.
 * The resulting list holds followed rooms, then an optional divider anchor and recommended rooms.
 * getAnchorsAroundMarker splits it at the last anchor whose isLocalStringType() is true.
 */
package com.zalveren.miaolive.ui.vm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tg.base.model.Anchor;
import com.tg.base.model.Multiplay;
import com.tg.base.model.VoiceItem;
import com.tg.base.net.callback.ErrorFallbackFunction;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.base.ListViewModel;
import com.zalveren.miaolive.model.Data;
import com.zalveren.miaolive.model.FollowAnchorData;
import com.zalveren.miaolive.model.FollowModel;
import com.zalveren.miaolive.model.OrderMultiplay;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.core.Observable;
import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

import java.util.ArrayList;
import java.util.List;

public class FollowAnchorVM extends ListViewModel {

    /**
     * Null until the first post, since the no-argument MutableLiveData starts empty. Within this
     * class, postFollowData is its only writer.
     */
    private final MutableLiveData<FollowAnchorData> followLiveData = new MutableLiveData<>();

    public FollowAnchorVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        loadFollowData();
    }

    @Override
    public void refresh() {
        loadFollowData();
    }

    @Override
    public boolean loadMore() {
        return false;
    }
    // ==================== Public API ====================

    @NonNull
    public FollowAnchorData getFollowData() {
        // Returns the value last delivered by postValue. Because postValue hands values over to
        // the main thread later, a read made right after a post can still see the earlier value.
        return followLiveData.getValue();
    }

    public MutableLiveData<FollowAnchorData> getFollowLiveData() {
        return followLiveData;
    }

    /**
     * 按分隔标记截取关注列表
     *
     * @param position 点击的位置
     * @return 位置在标记之后时返回标记之后的主播，在标记之前时返回标记之前的主播，与标记相同时返回空列表
     */
    public ArrayList<Anchor> getAnchorsAroundMarker(int position) {
        // The loop does not stop at the first match, so marker ends on the last anchor with
        // isLocalStringType() true, or stays -1 when there is none.
        ArrayList<Anchor> followAnchors = getFollowData().getFollowList();
        int marker = -1;
        for (int i = 0; i < followAnchors.size(); i++) {
            Anchor anchor = followAnchors.get(i);
            if (anchor.isLocalStringType()) {
                marker = i;
            }
        }
        List<Anchor> roomList = new ArrayList<>();
        // Example: with the list [A, B, M, R1, R2], marker is 2. Position 4 gives [R1, R2],
        // position 0 gives [A, B], and position 2 gives an empty list. With no marker, any
        // position of 0 or more gives the whole list.
        if (position > marker) {
            roomList = followAnchors.subList(marker + 1, followAnchors.size());
        } else if (position < marker) {
            roomList = followAnchors.subList(0, marker);
        }
        // subList returns a view backed by followAnchors, so the result is copied into a new
        // ArrayList before it is handed out.
        return new ArrayList<>(roomList);
    }

    private Observable<FollowModel> fetchFollowModel() {
        // Returns a Observable of FollowModel. The ErrorFallbackFunction is applied after the request is
        // built, so a failure goes through that fallback instead of failing the stream directly.
        RxHttpPostEncryptJsonParam request = TypedFactory.parseE(ServerUrls.getBroadUrl("/mxyh/onfoll"));
        request.add("userIdx", String.valueOf(User.get().getIdx()));
        return request
                .asResponse(FollowModel.class)
                .onErrorResumeNext(new ErrorFallbackFunction<>());
    }

    private void postFollowData(boolean isRefresh, FollowAnchorData data) {
        // postValue may be called from any thread; observers receive the value on the main thread.
        followLiveData.postValue(data);
    }

    /**
     * 处理关注列表请求响应
     */
    private void handleFollowResponse(@NonNull Object o, FollowAnchorData data) {
        // Only FollowModel and OrderMultiplay items change data, and any other item is ignored. A
        // second FollowModel would replace the follow list set by the first.
        if (o instanceof FollowModel) {
            FollowModel followModel = (FollowModel) o;
            ArrayList<Anchor> followList = followModel.getList();
            // Multi-room entries are appended after the followed anchors from getList, before any
            // divider, so they count as part of the followed section.
            if (followModel.getMultiRooms() != null && followModel.getMultiRooms().size() > 0) {
                appendAnchors(followList, followModel.getMultiRooms());
            }

            // When there are neither followed anchors nor converted multi-rooms, one placeholder
            // anchor with setLocalEmptyType(1) is added, so the followed section always has at
            // least one entry.
            if (followList.size() == 0) {
                Anchor anchor = new Anchor();
                anchor.setLocalEmptyType(1);
                followList.add(anchor);
            }

            SharedPreferences prefs = AppHolder.getInstance()
                    .getSharedPreferences("mb_data", Context.MODE_PRIVATE);
            // Recommendations are on by default: a missing recommend_switch key in the mb_data
            // preferences reads as true.
            boolean recommendSwitch = prefs.getBoolean("recommend_switch", true);

            // 推荐模块
            if (followModel.getRecommends() != null && followModel.getRecommends().size() > 0
                    && recommendSwitch) {
                // 添加分割符
                Anchor mark = new Anchor();
                // The divider is a bare Anchor with setLocalStringType(-1). It is added only when
                // there is at least one recommendation and the switch is on, so without
                // recommendations the list has no divider.
                mark.setLocalStringType(-1);
                followList.add(mark);

                appendAnchors(followList, followModel.getRecommends());

            }
            data.setFollowList(followList);
        } else if (o instanceof OrderMultiplay) {
            data.setMultiplay(((OrderMultiplay) o).getResult());
        }

    }


    /**
     * Converts server entries in input order by room type. Type 0 becomes a plain Anchor with its
     * fields copied one by one, 1 an Anchor wrapping a Multiplay, and 2 an Anchor wrapping a
     * VoiceItem. Any other type leaves multiplayAnchor null, and that entry is dropped.
     */
    private void appendAnchors(List<Anchor> followList, java.util.List<FollowModel.AnyAnchor> list) {
        for (FollowModel.AnyAnchor anyAnchor : list) {
            Anchor multiplayAnchor = null;
            switch (anyAnchor.getRoomType()) {
                case 0:
                    multiplayAnchor = new Anchor();
                    multiplayAnchor.setRoomId(anyAnchor.getRoomid());
                    // Only type 0 copies the user index. Only type 1 copies the online users.
                    multiplayAnchor.setUserIdx(anyAnchor.getUseridx());
                    multiplayAnchor.setFlv(anyAnchor.getFlv());
                    multiplayAnchor.setServerId(anyAnchor.getServerid());
                    multiplayAnchor.setBigPic(anyAnchor.getPhoto());
                    multiplayAnchor.setTotalNum(anyAnchor.getAllNum());
                    multiplayAnchor.setAnchorName(anyAnchor.getRoomName());
                    break;
                case 1:
                    Multiplay multiplay = new Multiplay();
                    multiplay.setRoomid(anyAnchor.getRoomid());
                    multiplay.setFlv(anyAnchor.getFlv());
                    multiplay.setServerid(anyAnchor.getServerid());
                    multiplay.setRoomPic(anyAnchor.getPhoto());
                    multiplay.setAllNum(anyAnchor.getAllNum());
                    multiplay.setRoomName(anyAnchor.getRoomName());
                    multiplay.setOnlineUser(anyAnchor.getOnlineUser());
                    multiplayAnchor = new Anchor(multiplay);
                    break;
                case 2:
                    VoiceItem voiceItem = new VoiceItem();
                    voiceItem.setRoomId(anyAnchor.getRoomid());
                    voiceItem.setFlv(anyAnchor.getFlv());
                    voiceItem.setServerId(anyAnchor.getServerid());
                    voiceItem.setRoomPic(anyAnchor.getPhoto());
                    voiceItem.setAllNum(anyAnchor.getAllNum());
                    voiceItem.setRoomName(anyAnchor.getRoomName());
                    multiplayAnchor = new Anchor(voiceItem);
                    break;
                default:
                    break;
            }
            if (multiplayAnchor != null) {
                followList.add(multiplayAnchor);
            }
        }
    }

    private void loadFollowData() {
        // A new data object is made for each load, so a response that arrives late cannot change a
        // later load's result. REFRESH_DATA is passed through to FollowAnchorData as it stands.
        FollowAnchorData data = new FollowAnchorData(Data.REFRESH_DATA);
        clearDisposable();
        // Callbacks run on the scheduler from io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread(). Data is posted only on completion
        // or on error, never for each item.
        addDisposable(Observable.mergeArray(fetchFollowModel())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        o -> handleFollowResponse(o, data),
                        new FollowAnchorErrorCallback(this, data),
                        () -> postFollowData(false, data)));
    }

    /**
     * Reached through FollowAnchorErrorCallback when an error arrives at the subscriber. It posts
     * the partly filled data so observers still get a value for this load, then returns false to
     * the callback.
     */
    public boolean onFollowLoadError(FollowAnchorData data, Throwable throwable) throws Exception {
        postFollowData(true, data);
        return false;
    }
}
