/*
 * Decodes a binary notice of a user entering from a channel. The class has no setters, so the
 * values fixed in the constructor are the ones the getters return.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class ChannelUserEnter {
    private int userIdx;
    private int targetIdx;
    private int type;
    private String fromChannel;

    /**
     * Reads three ints at offsets 0, 4 and 8, then a 256-byte string span from offset 12 to byte
     * 268.
     */
    public ChannelUserEnter(byte[] contentBytes) {
        userIdx = ByteUtils.readInt(contentBytes, 0);
        targetIdx = ByteUtils.readInt(contentBytes, 4);
        type = ByteUtils.readInt(contentBytes, 8);
        fromChannel = ByteUtils.readString(contentBytes, 12, 256);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public String getFromChannel() {
        return fromChannel;
    }

    public int getTargetIdx() {
        return targetIdx;
    }

    public int getType() {
        return type;
    }
}
