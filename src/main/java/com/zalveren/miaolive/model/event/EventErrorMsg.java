/*
 * Decodes the error once, in the constructor; the getters return the stored values.
 */
package com.zalveren.miaolive.model.event;

import com.zalveren.miaolive.util.ByteUtils;

/**
 * Error notice from the room server (message 99999): an int code at offset 0, then the message
 * text in the rest of the buffer.
 */
public class EventErrorMsg {

    private int code;
    private String msg;

    public EventErrorMsg(byte[] buffer) {
        code = ByteUtils.readInt(buffer, 0);
        // Takes all the bytes after the code, so the buffer must hold at least 4.
        msg = ByteUtils.readString(buffer, 4, buffer.length - 4);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
