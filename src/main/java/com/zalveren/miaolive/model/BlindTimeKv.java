/*
 * Stores three timing values for a blind-box countdown, all set by the constructor. preSystemTime
 * is a long and the two durations are ints. The class does no arithmetic on them.
 */
package com.zalveren.miaolive.model;

public class BlindTimeKv {

    long preSystemTime = 0;
    int remainTime = 0;

    int totalTime = 0;

    public BlindTimeKv(long preSystemTime, int remainTime, int totalTime) {
        this.preSystemTime = preSystemTime;
        this.remainTime = remainTime;
        this.totalTime = totalTime;
    }

    public long getPreSystemTime() {
        return preSystemTime;
    }

    public void setPreSystemTime(long preSystemTime) {
        this.preSystemTime = preSystemTime;
    }

    public int getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
