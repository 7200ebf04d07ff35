/*
 * Decodes a fixed binary record into two sides, major and minor, each with an index, a room id and
 * two long coin totals, plus one remaining-time int. All decoding happens once in the constructor;
 * afterwards the getters and setters only read and overwrite the stored values.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class PkEnd {

    private int nMajorIdx;
    private int nMinorIdx;
    private int nMajorRoomId;
    private int nMinorRoomId;
    /**
     * Longs are read 8 bytes apart, unlike the 4-byte steps of the ints above.
     */
    private long nMajorCoin;
    private long nMinorCoin;
    private long nMajorExCoin;
    private long nMinorExCoin;
    private int nRemainTime;

    /**
     * Fields sit at fixed offsets: four ints at 0, 4, 8 and 12, four longs at 16, 24, 32 and 40,
     * then the int at 48, so the record spans 52 bytes. The offsets are literals, so changing any
     * field's width means shifting every later offset by hand.
     */
    public PkEnd(byte[] data) {
        nMajorIdx = ByteUtils.readInt(data, 0);
        nMinorIdx = ByteUtils.readInt(data, 4);
        nMajorRoomId = ByteUtils.readInt(data, 8);
        nMinorRoomId = ByteUtils.readInt(data, 12);
        nMajorCoin = ByteUtils.readLong(data, 16);
        nMinorCoin = ByteUtils.readLong(data, 24);
        nMajorExCoin = ByteUtils.readLong(data, 32);
        nMinorExCoin = ByteUtils.readLong(data, 40);
        nRemainTime = ByteUtils.readInt(data, 48);//剩余时间
    }

    public long getnMajorCoin() {
        return nMajorCoin;
    }

    public long getnMajorExCoin() {
        return nMajorExCoin;
    }

    public int getnMajorIdx() {
        return nMajorIdx;
    }

    public int getnMajorRoomId() {
        return nMajorRoomId;
    }

    public long getnMinorCoin() {
        return nMinorCoin;
    }

    public long getnMinorExCoin() {
        return nMinorExCoin;
    }

    public int getnMinorIdx() {
        return nMinorIdx;
    }

    public int getnMinorRoomId() {
        return nMinorRoomId;
    }

    public int getnRemainTime() {
        return nRemainTime;
    }

    public void setnMajorCoin(long nMajorCoin) {
        this.nMajorCoin = nMajorCoin;
    }

    public void setnMajorExCoin(long nMajorExCoin) {
        this.nMajorExCoin = nMajorExCoin;
    }

    public void setnMajorIdx(int nMajorIdx) {
        this.nMajorIdx = nMajorIdx;
    }

    public void setnMajorRoomId(int nMajorRoomId) {
        this.nMajorRoomId = nMajorRoomId;
    }

    public void setnMinorCoin(long nMinorCoin) {
        this.nMinorCoin = nMinorCoin;
    }

    public void setnMinorExCoin(long nMinorExCoin) {
        this.nMinorExCoin = nMinorExCoin;
    }

    public void setnMinorIdx(int nMinorIdx) {
        this.nMinorIdx = nMinorIdx;
    }

    public void setnMinorRoomId(int nMinorRoomId) {
        this.nMinorRoomId = nMinorRoomId;
    }

    public void setnRemainTime(int nRemainTime) {
        this.nRemainTime = nRemainTime;
    }
}
