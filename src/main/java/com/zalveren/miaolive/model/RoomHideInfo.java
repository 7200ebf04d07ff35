/*
 * Serializable holder of five boolean flags: a changed marker, plus room and enter states, each
 * for self and for all. Every flag defaults to false, and the accessors only read and write.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class RoomHideInfo implements Serializable {
    /**
     * Set only through setChanged; nothing in this class updates it when another flag changes.
     */
    private boolean isChanged;
    private boolean selfRoomState;
    private boolean allRoomState;
    private boolean selfEnterState;
    private boolean allEnterState;


    public boolean isAllEnterState() {
        return allEnterState;
    }

    public boolean isAllRoomState() {
        return allRoomState;
    }

    public boolean isChanged() {
        return isChanged;
    }

    public boolean isSelfEnterState() {
        return selfEnterState;
    }

    public boolean isSelfRoomState() {
        return selfRoomState;
    }

    public void setAllEnterState(boolean allEnterState) {
        this.allEnterState = allEnterState;
    }

    public void setAllRoomState(boolean allRoomState) {
        this.allRoomState = allRoomState;
    }

    public void setChanged(boolean changed) {
        isChanged = changed;
    }

    public void setSelfEnterState(boolean selfEnterState) {
        this.selfEnterState = selfEnterState;
    }

    public void setSelfRoomState(boolean selfRoomState) {
        this.selfRoomState = selfRoomState;
    }
}
