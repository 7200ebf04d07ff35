/*
 * Decodes a lottery count update from bytes: a long id followed by two ints.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class UpdateLotteryNum {

    private long lotId;
    private int num;
    private int nAllNum;

    /**
     * The long takes bytes 0 to 7, so the ints start at offsets 8 and 12 and the record spans 16
     * bytes.
     */
    public UpdateLotteryNum(byte[] bytes) {
        lotId = ByteUtils.readLong(bytes, 0);
        num = ByteUtils.readInt(bytes, 8);
        nAllNum = ByteUtils.readInt(bytes, 12);
    }


    public long getLotId() {
        return lotId;
    }

    public int getNum() {
        return num;
    }

    public int getnAllNum() {
        return nAllNum;
    }

    @Override
    public String toString() {
        return "UpdateLotteryNum{" +
                "lotId=" + lotId +
                ", num=" + num +
                '}';
    }
}
