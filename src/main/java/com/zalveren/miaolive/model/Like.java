/*
 * Holds a like count together with the sending and receiving user indexes, filled through setters
 * with no parsing or range checks.
 */
package com.zalveren.miaolive.model;

/**
 * 点赞数量
 */
public class Like {

    private int count;
    private int fromUserIdx;
    private int toUserIdx;

    public int getCount() {
        return count;
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromUserIdx(int fromUserIdx) {
        this.fromUserIdx = fromUserIdx;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }
}
