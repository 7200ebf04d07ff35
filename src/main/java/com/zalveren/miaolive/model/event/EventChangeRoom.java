/*
 * Carries an Anchor with an origin idx and a room type. The one-argument constructor leaves
 * fromIdx at 0. roomType starts at 0 under either constructor and changes only through
 * setRoomType.
 */
package com.zalveren.miaolive.model.event;

import com.tg.base.model.Anchor;

public class EventChangeRoom {
    private int fromIdx;
    private Anchor anchor;
    private int roomType = 0;

    public EventChangeRoom(Anchor anchor) {
        this.anchor = anchor;
    }

    public EventChangeRoom(int fromIdx, Anchor anchor) {
        this.fromIdx = fromIdx;
        this.anchor = anchor;
    }

    /**
     * The fully qualified return type is the same Anchor class as the import.
     */
    public com.tg.base.model.Anchor getAnchor() {
        return anchor;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setAnchor(com.tg.base.model.Anchor anchor) {
        this.anchor = anchor;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
