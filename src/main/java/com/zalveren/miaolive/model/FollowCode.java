/*
 * Plain bean returned after following a live stream, carrying a follow count, a fans count and a
 * short index. It does no checks, and unset values stay 0.
 */
package com.zalveren.miaolive.model;

/**
 * 关注直播回调
 */
public class FollowCode {

    /**
     * 关注人数
     */
    private int followNum;
    private int _fansNum;
    private int shortidx;

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getShortidx() {
        return shortidx;
    }

    public void setShortidx(int shortidx) {
        this.shortidx = shortidx;
    }

    public int get_fansNum() {
        return _fansNum;
    }

    public void set_fansNum(int _fansNum) {
        this._fansNum = _fansNum;
    }

}
