/*
 * Pages through the current user's prize-management list and keeps the merged items in
 * itemsLiveData. initData and refresh restart at page 1, and loadMore requests the next page until
 * page exceeds totalPage. Each page that arrives updates totalPage, merges its items and advances
 * page. Errors that reach the subscriber republish the current items without advancing.
 */
package com.zalveren.miaolive.ui.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.hudong.qianmeng.R;
import com.tg.base.model.PageList;
import com.tg.base.net.callback.ErrorFallbackFunction;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.zalveren.miaolive.base.ListViewModel;
import com.zalveren.miaolive.model.LotteryManagerItem;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.ServerUrls;

import java.util.ArrayList;

public class LotteryManagerVM extends ListViewModel {
    private MutableLiveData<ArrayList<LotteryManagerItem>> itemsLiveData = new MutableLiveData<>();

    public LotteryManagerVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        page = 1;
        requestPrizeList(page);
    }

    @Override
    public boolean loadMore() {
        if (page > totalPage) {
            ToastUtils.showResToast(R.string.already_bottom);
            return false;
        }
        // requestPrizeList is given the current page, which applyItemsPage has already advanced
        // past the last page received.
        return requestPrizeList(page);
    }

    @Override
    public void refresh() {
        initData();
    }

    public MutableLiveData<ArrayList<LotteryManagerItem>> getItemsLiveData() {
        return itemsLiveData;
    }

    @NonNull
    public ArrayList<LotteryManagerItem> getItems() {
        ArrayList<LotteryManagerItem> value = itemsLiveData.getValue();
        // Gives a new empty list before the first page. After that it returns the live list
        // itself, which applyItemsPage edits in place.
        return value == null ? new ArrayList<>() : value;
    }

    private boolean requestPrizeList(int requestPage) {
        clearDisposable();
        // Runs on the main thread after observeOn, which setValue in applyItemsPage and
        // onItemsError needs.
        return addDisposable(TypedFactory.parseD(ServerUrls.getBroadUrl("/Prize/PrizeManageList"))
                .add("useridx", User.get().getIdx())
                .add("page", requestPage)
                .asResponsePageList(LotteryManagerItem.class)
                .onErrorResumeNext(new ErrorFallbackFunction<>(new PageList<LotteryManagerItem>()))
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applyItemsPage, new LotteryManagerErrorCallback(this)));
    }

    private void applyItemsPage(PageList<LotteryManagerItem> prizeListPage) {
        totalPage = prizeListPage.getTotalPage();
        ArrayList<LotteryManagerItem> items = getItems();
        // Page 1 replaces the items, and later pages are merged into them. Example: after the
        // first page, page is 2, so a page-2 response keeps the page-1 items.
        if (page == 1) {
            items.clear();
        }
        CommonUtils.addAllUnique(items, prizeListPage.getList());
        // Setting the same list object again still notifies observers, since LiveData dispatches
        // every setValue.
        itemsLiveData.setValue(items);
        // page advances only here, so a failed request leaves it unchanged for the next loadMore.
        page++;
    }

    private boolean onItemsError(Throwable throwable) {
        ArrayList<LotteryManagerItem> items = getItems();
        // Re-setting the unchanged list notifies observers even when the request failed.
        itemsLiveData.setValue(items);
        return false;
    }

    public static boolean handleItemsError(LotteryManagerVM viewModel, Throwable throwable) {
        // Public entry point that lets LotteryManagerErrorCallback reach the private onItemsError.
        return viewModel.onItemsError(throwable);
    }
}
