/*
 * Decodes a fixed binary record of five ints: a user index and a room id for a major side and a
 * minor side, plus a reset marker. All five are read once in the constructor.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class PkTimeOut implements Serializable{

    private int nMajorUserIdx;
    private int nMinorUserIdx;
    private int nMajorRoomId;
    private int nMinorRoomId;
    private int resetPk;  // 是否发生过重置PK

    /**
     * The ints are read 4 bytes apart from offset 0, so the record spans 20 bytes. resetPk stays a
     * raw int, and no accessor here turns it into a boolean.
     */
    public PkTimeOut(byte[] bytes) {
        nMajorUserIdx = ByteUtils.readInt(bytes, 0);
        nMinorUserIdx = ByteUtils.readInt(bytes, 4);
        nMajorRoomId = ByteUtils.readInt(bytes, 8);
        nMinorRoomId = ByteUtils.readInt(bytes, 12);
        resetPk = ByteUtils.readInt(bytes, 16);
    }

    public int getResetPk() {
        return resetPk;
    }

    public int getnMajorRoomId() {
        return nMajorRoomId;
    }

    public int getnMajorUserIdx() {
        return nMajorUserIdx;
    }

    public int getnMinorRoomId() {
        return nMinorRoomId;
    }

    public int getnMinorUserIdx() {
        return nMinorUserIdx;
    }

    public void setResetPk(int resetPk) {
        this.resetPk = resetPk;
    }

    public void setnMajorRoomId(int nMajorRoomId) {
        this.nMajorRoomId = nMajorRoomId;
    }

    public void setnMajorUserIdx(int nMajorUserIdx) {
        this.nMajorUserIdx = nMajorUserIdx;
    }

    public void setnMinorRoomId(int nMinorRoomId) {
        this.nMinorRoomId = nMinorRoomId;
    }

    public void setnMinorUserIdx(int nMinorUserIdx) {
        this.nMinorUserIdx = nMinorUserIdx;
    }
}
