/*
 * Decodes an anchor's idx, star level and signed flag from a byte message made of three
 * consecutive ints.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class StarAnchor {

    private int idx;
    private int starLevel;
    private boolean isElectronicSigned;

    public StarAnchor(byte[] message) {
        this.idx = ByteUtils.readInt(message, 0);
        this.starLevel = ByteUtils.readInt(message, 4);
        // Only the value 1 gives true; 0, 2 or any other number gives false.
        this.isElectronicSigned = ByteUtils.readInt(message, 8) == 1;
    }

    public int getIdx() {
        return idx;
    }

    public boolean isElectronicSigned() {
        return isElectronicSigned;
    }

    public int getStarLevel() {
        return starLevel;
    }
}
