/*
 * Pairs an int message type with content of any type. Both can be replaced through setters after
 * construction.
 */
package com.zalveren.miaolive.model.event;

public class EventRoomMessage {

    public static final String KEY_FIRST_PARAMETER = "roomFirstParam";
    public static final String KEY_SECOND_PARAMETER = "roomSecondParam";

    private int msgType;
    /**
     * Typed as Object, so nothing here ties the content's class to msgType. Code that reads it
     * must cast to the class that goes with each type.
     */
    private Object msgContent;


    public EventRoomMessage(int msgType, Object msgContent) {
        this.msgType = msgType;
        this.msgContent = msgContent;
    }

    public Object getMsgContent() {
        return msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgContent(Object msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
