/*
 * Three fields set one by one; a fresh instance starts at level 0, day 0 and notify false, the
 * same as a VIP that has run out.
 */
package com.zalveren.miaolive.model;

/**
 * VIP deadline notice kept by the app: the level and the days left (both 0 once it has run out),
 * and whether the user still has to be told.
 */
public class VIPExpired {

    private int level;
    private int day;
    private boolean notify;

    public void setDay(int day) {
        this.day = day;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }
}
