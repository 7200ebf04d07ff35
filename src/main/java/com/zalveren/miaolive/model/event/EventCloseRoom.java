/*
 * Carries a single close flag, which is set at construction and can be changed through its setter.
 */
package com.zalveren.miaolive.model.event;

public class EventCloseRoom {

    private boolean isClose;

    public EventCloseRoom(boolean isClose) {
        this.isClose = isClose;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
