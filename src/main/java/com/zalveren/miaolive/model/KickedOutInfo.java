/*
 * Holds an index and a long system time, built empty for setters or with both values at once, with
 * no parsing.
 */
package com.zalveren.miaolive.model;

public class KickedOutInfo {

    private int idx;
    private long sysTime;

    public KickedOutInfo() {

    }

    public KickedOutInfo(int idx, long sysTime) {
        this.idx = idx;
        this.sysTime = sysTime;
    }

    public int getIdx() {
        return idx;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }
}
