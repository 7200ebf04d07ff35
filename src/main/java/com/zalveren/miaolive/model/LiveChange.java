/*
 * Holds an anchor index and a stream URL, both final, taken either from a LockRoomUpStream's idx
 * and flv or from a byte buffer.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

/**
 * 主播流信息
 */
public class LiveChange {

    private final int anchorIdx;
    private final String liveUrl;

    public LiveChange(LockRoomUpStream lockRoomUpStream) {
        this.anchorIdx = lockRoomUpStream.getIdx();
        this.liveUrl = lockRoomUpStream.getFlv();
    }


    /**
     * The URL string starts at offset 8, so bytes 4 to 7 are skipped.
     */
    public LiveChange(byte[] data) {
        anchorIdx = ByteUtils.readInt(data, 0);
        liveUrl = ByteUtils.readString(data, 8, 256);
    }

    public int getAnchorIdx() {
        return anchorIdx;
    }

    public String getLiveUrl() {
        return liveUrl;
    }
}
