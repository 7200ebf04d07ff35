/*
 * Reads a user id and a gift id from a binary record and builds an icon address from the gift id.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.util.Locale;

public class WeekStar {
    /**
     * 周星图标
     */
    public static final String WEEK_STAR_ICON_URL = "https://liveimg.example/giftstar/%1$d.webp";

    private int userId;
    private int giftId;

    /**
     * Reads two ints at offsets 0 and 4, and overwrites any earlier values on each call.
     */
    public void fillBuffer(byte[] buffer) {
        userId = ByteUtils.readInt(buffer, 0);
        giftId = ByteUtils.readInt(buffer, 4);
    }

    public int getGiftId() {
        return giftId;
    }

    /**
     * Puts giftId into the pattern's %1$d slot, so gift 12 gives a path ending in 12.webp. The
     * default locale decides which digits are used.
     */
    public String getIconUrl() {
        return String.format(Locale.getDefault(), WEEK_STAR_ICON_URL, giftId);
    }

    public int getUserId() {
        return userId;
    }
}
