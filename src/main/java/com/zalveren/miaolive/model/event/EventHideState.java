package com.zalveren.miaolive.model.event;

import java.io.Serializable;

/**
 * Carries an index and four boolean flags, split into self and all, each with a room state and an
 * enter state. Everything is set through setters after construction, except index, which the int
 * constructor can also set. Unset flags are false and the index is 0. It implements Serializable,
 * and since every field is a primitive, Java serialization can write the whole object.
 */
public class EventHideState implements Serializable {

    private int index;
    private boolean selfRoomState;
    private boolean selfEnterState;
    private boolean allRoomState;
    private boolean allEnterState;

    public EventHideState() {
    }

    public EventHideState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isAllEnterState() {
        return allEnterState;
    }

    public boolean isAllRoomState() {
        return allRoomState;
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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelfEnterState(boolean selfEnterState) {
        this.selfEnterState = selfEnterState;
    }

    public void setSelfRoomState(boolean selfRoomState) {
        this.selfRoomState = selfRoomState;
    }
}
