/*
 * Keeps one lazily created instance holding a mutable gift list; callers read and edit the same
 * list through getGifts, and nothing here copies or replaces it.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide list of the gifts the user intercepts; the gift channel marks a gift found here.
 */
public class InterceptGiftManager {

    private static InterceptGiftManager instance;
    /**
     * Starts empty and is never reassigned by the code shown.
     */
    private List<Gift> gifts = new ArrayList<>();

    public static InterceptGiftManager getInstance() {
        if (instance == null) {
            synchronized (InterceptGiftManager.class) {
                if (instance == null) {
                    instance = new InterceptGiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list.
     */
    public List<Gift> getGifts() {
        return gifts;
    }
}
