/*
 * Loads pages of multi-person rooms and publishes each result through one LiveData, tagged as a
 * first load, refresh or load-more. initData and refresh restart at page 1, loadMore continues
 * from the inherited page counter, and all three go through requestList. Success fills the list
 * and totalPage, failure posts the same data with no list, and completion advances page.
 */
package com.zalveren.miaolive.ui.multiplayervideo.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.hudong.qianmeng.R;
import com.tg.base.model.Multiplay;
import com.tg.base.model.PageList;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.base.ListViewModel;
import com.zalveren.miaolive.model.Data;
import com.zalveren.miaolive.model.MultiplayVideoData;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.ServerUrls;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MultiplayVideoVM extends ListViewModel {

    private MutableLiveData<MultiplayVideoData> liveData = new MutableLiveData<>();

    public MultiplayVideoVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs before the completion callback bumps page, so totalPage is set by the time loadMore
     * next compares against it.
     */
    private void onListLoaded(PageList<Multiplay> listWithTotalPage, MultiplayVideoData data) {
        totalPage = listWithTotalPage.getTotalPage();
        data.setList(listWithTotalPage.getList());
        liveData.postValue(data);
    }

    /**
     * 加载失败
     *
     * @param throwable throwable
     * @return 是否处理错误
     */
    private boolean postFailure(Throwable throwable, MultiplayVideoData data) {
        // Posting the data with no list still tells observers which kind of load finished.
        liveData.postValue(data);
        return false;
    }

    /**
     * 请求列表
     *
     * @param data MultiplayVideoData
     */
    private void requestList(MultiplayVideoData data) {
        // page grows only on completion, so after a failure the next loadMore requests the same
        // page again.
        addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/MultiRoom/MultiRoomList"))
                .add("useridx", User.get().getIdx())
                .add("page", page)
                .add("type", 1)
                .asResponsePageList(Multiplay.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listWithTotalPage -> onListLoaded(listWithTotalPage, data),
                        new LoadErrorHandler(this, data), () -> page++
                )
        );
    }

    public MutableLiveData<MultiplayVideoData> getLiveData() {
        return liveData;
    }

    public boolean handleError(MultiplayVideoData data, Throwable throwable) throws Exception {
        return postFailure(throwable, data);
    }

    @Override
    public void initData() {
        page = 1;
        requestList(new MultiplayVideoData(Data.INIT_DATA));
    }

    @Override
    public boolean loadMore() {
        // With totalPage 3, loads of pages 1 to 3 leave page at 4, so the next call shows the
        // toast instead of requesting.
        if (page > totalPage) {
            ToastUtils.showResToast(R.string.already_bottom);
            return false;
        }
        requestList(new MultiplayVideoData(Data.LOAD_MORE_DATA));
        return false;
    }

    @Override
    public void refresh() {
        page = 1;
        requestList(new MultiplayVideoData(Data.REFRESH_DATA));
    }
}
