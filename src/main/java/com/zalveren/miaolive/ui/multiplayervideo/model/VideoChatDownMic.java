/*
 * Seat record of from user, target user and seat index; VideoChatUpMic and VoiceUpMic inherit
 * these three leading ints. ModelParseUtil writes the public fields directly at offsets 0, 4 and
 * 8. The up flag has no @Struct index and changes only through setUp.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import com.zalveren.struct.Struct;

/**
 * 下麦
 */
public class VideoChatDownMic {
    @Struct(index = 0)
    public int fromIdx;
    @Struct(index = 1)
    public int toUseridx;
    @Struct(index = 2)
    public int index;
    private boolean up;

    public int getFromIdx() {
        return fromIdx;
    }

    public int getIndex() {
        return index;
    }

    public int getToUseridx() {
        return toUseridx;
    }

    public boolean isUp() {
        return up;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setToUseridx(int toUseridx) {
        this.toUseridx = toUseridx;
    }

    public void setUp(boolean up) {
        this.up = up;
    }
}
