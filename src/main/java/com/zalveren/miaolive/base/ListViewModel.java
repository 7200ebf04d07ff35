/*
 * Holds the paging state shared by its subclasses; initData, loadMore and refresh are left to
 * them.
 */
package com.zalveren.miaolive.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * View model of a paged list. page is the next page to fetch (from 1) and totalPage the count the
 * server reported last; subclasses advance page after a page has loaded.
 */
public abstract class ListViewModel extends BaseViewModel {

    protected int page = 1;
    /**
     * Stays 0 until a page has reported a count.
     */
    protected int totalPage;

    public ListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The first load.
     */
    public abstract void initData();

    /**
     * Starts the next page; false when there is none.
     */
    public abstract boolean loadMore();

    public abstract void refresh();
}
