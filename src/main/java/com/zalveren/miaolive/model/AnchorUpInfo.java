/*
 * Decodes a fixed-layout binary message into fields that can only be read afterwards. Four ints
 * are read at offsets 0, 4, 8 and 12, and a string starts at offset 16.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class AnchorUpInfo {
    private int fromIdx;
    private boolean isPublic;
    private String playFlv;
    private int ret;
    private int toIdx;

    /**
     * The fields are decoded from the array once, here; the class has no setters.
     */
    public AnchorUpInfo(byte[] data) {
        this.fromIdx = ByteUtils.readInt(data, 0);
        this.toIdx = ByteUtils.readInt(data, 4);
        // isPublic is true only when the int at offset 8 is 0; any other value, such as 1, gives
        // false.
        this.isPublic = ByteUtils.readInt(data, 8) == 0;
        this.ret = ByteUtils.readInt(data, 12);
        // The string is read from offset 16, with 256 passed as its length argument.
        this.playFlv = ByteUtils.readString(data, 16, 256);
    }

    public int getFromIdx() {
        return this.fromIdx;
    }

    public String getPlayFlv() {
        return this.playFlv;
    }

    public int getRet() {
        return this.ret;
    }

    public int getToIdx() {
        return this.toIdx;
    }

    public boolean isPublic() {
        return this.isPublic;
    }
}
