package com.zalveren.miaolive.util;

import android.os.SystemClock;

/**
 * App-wide click throttle: one timestamp shared by every caller, so a tap on any throttled button
 * blocks taps on all of them for the interval. A blocked tap does not move the timestamp, so taps
 * are let through at most once per interval.
 */
public class ClickThrottle {

    /**
     * The interval the no-argument checks use.
     */
    public static final long DEFAULT_INTERVAL = 500L;

    private static long lastClickTime;
    private static boolean clicked;

    /**
     * True when the previous accepted tap was less than interval ms ago; otherwise the tap is
     * accepted and recorded.
     */
    public static synchronized boolean isWithinInterval(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (clicked && now - lastClickTime < interval) {
            return true;
        }
        clicked = true;
        lastClickTime = now;
        return false;
    }

    public static boolean isFastClickDefault() {
        return isWithinInterval(DEFAULT_INTERVAL);
    }

    public static boolean isFastClick() {
        return isWithinInterval(DEFAULT_INTERVAL);
    }

    public static boolean isFastDoubleClick() {
        return isWithinInterval(DEFAULT_INTERVAL);
    }
}
