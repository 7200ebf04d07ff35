/*
 * Reads a single lottery count from the first four bytes of a binary payload.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class LotteryCount {
    private int count;

    public LotteryCount(byte[] data) {
        count          =   ByteUtils.readInt(data, 0);
    }

    public int getCount() {
        return count;
    }
}
