package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.Gift;

import java.util.ArrayList;
import java.util.List;

public class GiftManager2 {
    private static GiftManager2 instance;
    private List<Gift> gifts;


    public GiftManager2() {
        gifts = new ArrayList<>();
    }

    public static GiftManager2 getInstance() {
        if (instance == null)
            synchronized (GiftManager2.class) {
                instance = new GiftManager2();
            }
        return instance;
    }


    public boolean addGift(int giftId) {
        for (Gift gift2 : gifts) {
            if (gift2.getGiftId() == giftId) {
                return false;
            }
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

    public Gift findGift(int giftid) {
        for (Gift gift : gifts) {
            if (gift.getGiftId() == giftid) {
                return gift;
            }
        }
        return null;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public Gift removeGift(int giftId) {
        gifts.size();
        for (int integer = 0; integer < gifts.size(); integer++) {
            if (gifts.get(integer).getGiftId() == giftId) {
                return gifts.remove(integer);
            }
        }
        return null;
    }
}
