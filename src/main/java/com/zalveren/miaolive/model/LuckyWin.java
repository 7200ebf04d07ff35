/*
 * Represents a lucky-gift win, either empty or decoded from a raw byte array of six consecutive
 * ints.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

/**
 * 幸运礼物中奖
 */
public class LuckyWin implements Serializable {
    private int fromUserIdx; // 送礼ID
    private int toUserIdx;
    private int winCount; // 中奖倍数
    private int giftId; // 礼物ID
    private int cash; // 奖励辣豆
    private int ownCash; // 个人奖励

    public LuckyWin() {
    }

    public int getFromUserIdx() {
        return fromUserIdx;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public int getWinCount() {
        return winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    /**
     * Reads six 4-byte ints through ByteUtils, so the array needs at least 24 bytes; the byte
     * order of fields differs from the declaration order, with winCount second at offset 4 and
     * toUserIdx last at offset 20.
     */
    public LuckyWin(byte[] value) {
        fromUserIdx = ByteUtils.readInt(value, 0);
        winCount = ByteUtils.readInt(value, 4);
        giftId = ByteUtils.readInt(value, 8);
        cash = ByteUtils.readInt(value, 12);
        ownCash = ByteUtils.readInt(value, 16);
        toUserIdx = ByteUtils.readInt(value, 20);
    }

}
