/*
 * Loads pages of voice rooms from the server and publishes results through one LiveData, the same
 * way the anchor list does. The list-loading calls each build a VoiceVideoData tagged with init,
 * refresh or load-more and send a request for the current page. The inherited page and totalPage
 * fields tie the calls together: a reset sets page to 1, completion adds one, and loadMore stops
 * once the page passes totalPage.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.hudong.qianmeng.R;
import com.tg.base.model.PageList;
import com.tg.base.model.VoiceItem;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.base.ListViewModel;
import com.zalveren.miaolive.model.Data;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VoiceVideoData;
import com.zalveren.miaolive.util.ServerUrls;

public class VoiceRoomListVM extends ListViewModel {

    private final MutableLiveData<VoiceVideoData> voiceVideoData = new MutableLiveData<>();

    public VoiceRoomListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The completion callback runs only after a successful page, so page++ is skipped on error and
     * the same page is fetched next time.
     */
    private void sendRequest(final VoiceVideoData data) {
        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/vom/hRlist"))
                .add("useridx", User.get().getIdx())
                .add("page", page)
                .add("type", 1)
                .asResponsePageList(VoiceItem.class)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pageList -> onNext(pageList, data), new RoomListErrorCallback(this, data),()-> page++));
    }


    /**
     * Room items go into the data object's general list, and totalPage is refreshed from each
     * response so loadMore checks against the latest count.
     */
    private void onNext(final PageList<VoiceItem> pageList, final VoiceVideoData data) {
        totalPage = pageList.getTotalPage();
        data.setList(pageList.getList());
        voiceVideoData.postValue(data);
    }

    /**
     * Posting the item-less data still notifies observers of the request kind after a failure. The
     * false return is passed back through RoomListErrorCallback.
     */
    boolean handleError(final VoiceVideoData data, Throwable error) {
        voiceVideoData.postValue(data);
        return false;
    }

    @NonNull
    public MutableLiveData<VoiceVideoData> getMultiPlayVideoInfo() {
        return voiceVideoData;
    }

    @Override
    public void initData() {
        page = 1;
        final VoiceVideoData data = new VoiceVideoData(Data.INIT_DATA);
        sendRequest(data);
    }

    @Override
    public void refresh() {
        page = 1;
        final VoiceVideoData data = new VoiceVideoData(Data.REFRESH_DATA);
        sendRequest(data);
    }

    /**
     * Returns false whether or not a request was sent. Results reach the UI only through the
     * LiveData.
     */
    @Override
    public boolean loadMore() {
        if (page > totalPage) {
            ToastUtils.showResToast(R.string.already_bottom);
            return false;
        }
        final VoiceVideoData data = new VoiceVideoData(Data.LOAD_MORE_DATA);
        sendRequest(data);

        return false;
    }
}
