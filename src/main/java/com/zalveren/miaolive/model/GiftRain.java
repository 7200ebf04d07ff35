/*
 * GiftRain holds four ints: sender idx, receiver idx, gift id and count. They are set one at a
 * time through setters, or all at once by fillBuffer from a byte buffer.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class GiftRain implements Serializable {
    private int fromIdx;
    private int toIdx;
    private int giftId;
    private int count;

    public int getCount() {
        return count;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getToIdx() {
        return toIdx;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setToIdx(int toIdx) {
        this.toIdx = toIdx;
    }

    /**
     * Reads the four ints at offsets 0, 4, 8 and 12, in the same order as the fields, and
     * overwrites any earlier values in place; the buffer must follow that layout.
     */
    public void fillBuffer(byte[] buffer) {
        this.fromIdx = ByteUtils.readInt(buffer, 0);
        this.toIdx = ByteUtils.readInt(buffer, 4);
        this.giftId = ByteUtils.readInt(buffer, 8);
        this.count = ByteUtils.readInt(buffer, 12);
    }
}
