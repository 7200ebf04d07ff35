/*
 * Abstract base for one loaded batch of data that records which kind of load produced it (initial,
 * refresh or load-more) and lets each subclass report whether the batch is empty.
 */
package com.zalveren.miaolive.model;

public abstract class Data {
    public static final int INIT_DATA = 1;
    public static final int REFRESH_DATA = 2;
    public static final int LOAD_MORE_DATA = 3;
    public int action;

    public Data(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public abstract boolean isEmpty();

    public boolean isInit() {
        return action == INIT_DATA;
    }

    public boolean isLoadMore() {
        return action == LOAD_MORE_DATA;
    }

    public boolean isRefresh() {
        return action == REFRESH_DATA;
    }
}
