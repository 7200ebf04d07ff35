/*
 * Decodes a 12-byte record of three ints, user idx, gender and status, at offsets 0, 4 and 8. Its
 * getters and setters can overwrite the decoded values afterwards.
 */
package com.zalveren.miaolive.model.event;

import com.zalveren.miaolive.util.ByteUtils;

public class EventModifyGender {

    /**
     * 用户idx
     */
    private int nUserIDx;
    /**
     * 重新设置的性别 0女 1男
     */
    private int nGender;
    /**
     * 0是成功
     */
    private int nStatus;

    /**
     * Reads nothing past the third int, so any later bytes in the buffer are left unread.
     */
    public EventModifyGender(byte[] buffer) {
        nUserIDx = ByteUtils.readInt(buffer, 0);
        nGender = ByteUtils.readInt(buffer, 4);
        nStatus = ByteUtils.readInt(buffer, 8);
    }

    public int getnGender() {
        return nGender;
    }

    public int getnStatus() {
        return nStatus;
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    public void setnGender(int nGender) {
        this.nGender = nGender;
    }

    public void setnStatus(int nStatus) {
        this.nStatus = nStatus;
    }

    public void setnUserIDx(int nUserIDx) {
        this.nUserIDx = nUserIDx;
    }
}
