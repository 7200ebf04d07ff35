/*
 * Loads pages of voice anchors from the server and publishes each result through one LiveData.
 * initData, refresh and loadMore each wrap a request kind in a VoiceVideoData and pass it to
 * sendRequest. The page counter and totalPage are shared state inherited from ListViewModel.
 * initData and refresh reset the page to 1, and each completed request advances it by one. Success
 * and failure both post the same data object, so observers get exactly one update per request.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.hudong.qianmeng.R;
import com.tg.base.model.PageList;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.base.ListViewModel;
import com.zalveren.miaolive.model.Data;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.VoiceAnchorItem;
import com.zalveren.miaolive.model.VoiceVideoData;
import com.zalveren.miaolive.util.ServerUrls;

public class VoiceAnchoreListVM extends ListViewModel {

    /**
     * One stream carries every result, and each posted object carries its request kind so
     * observers know whether to replace or append.
     */
    private final MutableLiveData<VoiceVideoData> voiceVideoData = new MutableLiveData<>();

    public VoiceAnchoreListVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The page is read when the request is built. It is incremented only in the completion
     * callback, which RxJava does not call after an error, so a failed page is requested again on
     * the next load.
     */
    private void sendRequest(final VoiceVideoData data) {
        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/vom/pAnchorList"))
                .add("useridx", User.get().getIdx())
                .add("page", page)
                .add("type", 1)
                .asResponsePageList(VoiceAnchorItem.class)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(pageList -> onNext(pageList, data), new AnchorListErrorCallback(this, data),()-> page++));
    }


    private void onNext(final PageList<VoiceAnchorItem> pageList, final VoiceVideoData data) {
        totalPage = pageList.getTotalPage();
        data.setVoiceAnchorItems(pageList.getList());
        voiceVideoData.postValue(data);
    }

    /**
     * Posts the data object without any anchor items so the UI can end its loading state. The
     * error itself is not inspected.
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
     * For example, with totalPage 3, loading page 3 moves page to 4, so the next call shows the
     * bottom toast and sends no request. This method returns false on both paths.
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
