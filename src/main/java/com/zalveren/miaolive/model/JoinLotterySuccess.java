/*
 * Reads a join result: the int at offset 0 is widened into the long lotId, the count comes from
 * offset 8, and bytes 4 to 7 are not read.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class JoinLotterySuccess {

    private long lotId;
    private int num;

    public JoinLotterySuccess(byte[] data) {

        lotId = ByteUtils.readInt(data, 0);
        num = ByteUtils.readInt(data, 8);
    }

    public long getLotId() {
        return lotId;
    }

    public int getNum() {
        return num;
    }
}
