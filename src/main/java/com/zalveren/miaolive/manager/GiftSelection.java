/*
 * Keeps the gifts the user has currently picked, as a singleton list of Gift objects taken from
 * GiftManager's catalogue. Each id appears at most once, and getGifts returns the live list rather
 * than a copy.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.Gift;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前用户选择的礼物
 */
public class GiftSelection {
    private static GiftSelection instance;
    private List<Gift> gifts = new ArrayList<>();

    public static GiftSelection getInstance() {
        if (instance == null) {
            synchronized (GiftSelection.class) {
                instance = new GiftSelection();
            }
        }
        return instance;
    }

    /**
     * Returns true only when a gift was added: false if the id is already selected or absent from
     * the current catalogue.
     */
    public boolean addGiftById(int giftId) {
        for (Gift gift : gifts) {
            if (gift.getGiftId() == giftId) return false;
        }
        for (Gift gift : GiftManager.getInstance().getGifts()) {
            if (gift.getGiftId() == giftId) {
                return gifts.add(gift);
            }
        }
        return false;
    }

    public void clear() {
        gifts.clear();
    }

    public Gift getGiftById(int giftId) {
        for (Gift gift : gifts) {
            if (gift.getGiftId() == giftId) return gift;
        }
        return null;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public Gift removeGiftById(int giftId) {
        List<Gift> gifts = this.gifts;
        // Removes the first gift with that id by index and returns it, or returns null when none
        // is selected.
        for (int i = 0; i < gifts.size(); i++) {
            if (gifts.get(i).getGiftId() == giftId) {
                return gifts.remove(i);
            }
        }
        return null;
    }

}
