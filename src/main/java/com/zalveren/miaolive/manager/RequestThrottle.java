/*
 * Remembers, per user and target pair, the time of the last call that passed, and admits a new
 * call only once a full second has gone by.
 */
package com.zalveren.miaolive.manager;

import java.util.HashMap;

/**
 * Lets one entry notice through per user and target anchor per second; the first always passes.
 */
public final class RequestThrottle {
    private static final long COOLDOWN_MS = 1000;
    private static final HashMap<String, Long> lastSeenTimes = new HashMap<>();

    public static synchronized boolean tryAcquire(int userIdx, int targetIdx) {
        // Example: user 12 and target 34 give the key "12:34".
        String key = userIdx + ":" + targetIdx;
        Long lastTime = lastSeenTimes.get(key);
        long now = System.currentTimeMillis();
        // Only calls that pass update the time. Example: a pass at 5000 ms blocks a call at 5600
        // ms (600 < 1000), and the next call at 6000 ms passes.
        if (lastTime == null || now - lastTime >= COOLDOWN_MS) {
            lastSeenTimes.put(key, now);
            return true;
        }
        return false;
    }
}
