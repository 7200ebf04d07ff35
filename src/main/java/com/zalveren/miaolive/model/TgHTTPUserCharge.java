/*
 * Decodes a fixed binary record of five integers from a byte array in the constructor and exposes
 * them read-only, with no setters.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class TgHTTPUserCharge implements Serializable {

    private int nCash;
    private int nUseridx;

    private int nType;
    private int nOrderid;
    private int isPotential;

    /**
     * Offsets step by four, the size of a Java int, so the record spans at least 20 bytes; nType
     * comes from offset 4 and nUseridx from offset 8, not in field declaration order.
     */
    public TgHTTPUserCharge(byte[] info) {
        nCash = ByteUtils.readInt(info, 0);
        nType = ByteUtils.readInt(info, 4);
        nUseridx = ByteUtils.readInt(info, 8);
        nOrderid = ByteUtils.readInt(info, 12);
        isPotential = ByteUtils.readInt(info, 16);
    }

    public int getIsPotential() {
        return isPotential;
    }

    public int getnCash() {
        return nCash;
    }

    public int getnOrderid() {
        return nOrderid;
    }

    public int getnType() {
        return nType;
    }

    public int getnUseridx() {
        return nUseridx;
    }

}
