/*
 * Decodes a fixed binary PK coin record into typed fields in the constructor; the getters and
 * setters then only read or overwrite those values, and the layout spans 52 bytes.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class PkCoin {

    private int nMajorIdx;//主播用户索引
    private int nMinorIdx;//副主播用户索引
    private int nMajorRoomId;//主播房间号
    private int nMinorRoomId;//副主播房间号
    /**
     * Coin amounts are longs read from 8-byte slots, with the Ex values placed after the two plain
     * coin values.
     */
    private long nMajorCoin;
    private long nMinorCoin;
    private long nMajorExCoin;
    private long nMinorExCoin;
    private int nRemainTime;//PK剩余时间

    /**
     * Layout: ints at 0, 4, 8 and 12, longs at 16, 24, 32 and 40, then an int at 48, so each field
     * starts where the previous one ends (4 bytes per int, 8 per long); byte order is whatever
     * ByteUtils reads.
     */
    public PkCoin(byte[] bytes) {
        nMajorIdx = ByteUtils.readInt(bytes, 0);
        nMinorIdx = ByteUtils.readInt(bytes, 4);
        nMajorRoomId = ByteUtils.readInt(bytes, 8);
        nMinorRoomId = ByteUtils.readInt(bytes, 12);
        nMajorCoin = ByteUtils.readLong(bytes, 16);
        nMinorCoin = ByteUtils.readLong(bytes, 24);
        nMajorExCoin = ByteUtils.readLong(bytes, 32);
        nMinorExCoin = ByteUtils.readLong(bytes, 40);
        // Last field ends at 48 + 4 = 52 bytes.
        nRemainTime = ByteUtils.readInt(bytes, 48);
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
