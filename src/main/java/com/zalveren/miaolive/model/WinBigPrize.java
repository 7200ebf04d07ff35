/*
 * Decodes a binary record into a from idx, a to idx, a gift id and an animation address. It has
 * getters only, so the values are fixed once constructed.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

/**
 * 游戏赢取了大奖
 */
public class WinBigPrize {

    private int fromIDx;
    private int toIDx;
    private int giftID;
    private String animUrl;

    public WinBigPrize(byte[] buffer) {
        fromIDx = ByteUtils.readInt(buffer, 0);
        toIDx = ByteUtils.readInt(buffer, 4);
        giftID = ByteUtils.readInt(buffer, 8);
        // The string field is 128 bytes wide and starts at 12, so the record spans 12 + 128 = 140
        // bytes.
        animUrl = ByteUtils.readString(buffer, 12, 128);
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public int getFromIDx() {
        return fromIDx;
    }

    public int getGiftID() {
        return giftID;
    }

    public int getToIDx() {
        return toIDx;
    }
}
