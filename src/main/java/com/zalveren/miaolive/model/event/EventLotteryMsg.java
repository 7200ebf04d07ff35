/*
 * Immutable wrapper around one notice string, set only in the constructor and read through getMsg.
 */
package com.zalveren.miaolive.model.event;

/**
 * Lottery notice posted to the lottery screen, e.g. "MESSAGE_SUCCESS" once a lottery is created.
 */
public class EventLotteryMsg {

    private String msg;

    public EventLotteryMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
