/*
 * Decodes a binary notice that changes the stream address for a user into three fields.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class ChangeCdnInfo {
    private int userIdx;
    private int rtmpId;
    private String rtmpUrl;

    /**
     * Reads an int at offset 0 and another at offset 4, then a 256-byte string span from offset 8
     * that ends at byte 264.
     */
    public ChangeCdnInfo(byte[] contentBytes) {
        userIdx = ByteUtils.readInt(contentBytes, 0);
        rtmpId = ByteUtils.readInt(contentBytes, 4);
        rtmpUrl = ByteUtils.readString(contentBytes, 8, 256);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public int getRtmpId() {
        return rtmpId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public void setRtmpId(int rtmpId) {
        this.rtmpId = rtmpId;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }
}
