/*
 * Decodes a three-int reply, holding a package id, a user idx and a result code, from a raw byte
 * buffer. The no-argument constructor leaves all three values at 0.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class SplitPackInviteRedInfo {
    public SplitPackInviteRedInfo() {
    }

    private int nPkgID;
    private int nUserIDx;
    private int nRet;

    public int getnPkgID() {
        return nPkgID;
    }

    public int getnRet() {
        return nRet;
    }

    public int getnUserIDx() {
        return nUserIDx;
    }

    /**
     * Reads ints at offsets 0, 4 and 8, so the buffer must hold at least 12 bytes.
     */
    public SplitPackInviteRedInfo(byte[] buffer) {
        this.nPkgID = ByteUtils.readInt(buffer, 0);
        this.nUserIDx = ByteUtils.readInt(buffer, 4);
        this.nRet = ByteUtils.readInt(buffer, 8);
    }
}
