/*
 * Holds a firework event filled from a byte buffer by fillBuffer. Until fillBuffer has run, the
 * getters return only defaults.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

public class Firework {

    private int fromIdx;
    private int pos;
    private int index;
    private String fromName;
    private int fromLevel;

    private String fromPhoto;
    private String toName;

    /**
     * Layout: sender idx at 0, index at 4, pos at 8, level at 12, then a 64-byte sender name at
     * 16, a 256-byte photo field at 80 (16 + 64) and a 64-byte receiver name at 336 (80 + 256), so
     * the buffer spans 400 bytes.
     */
    public void fillBuffer(byte[] bytes) {
        fromIdx = ByteUtils.readInt(bytes, 0);
        index = ByteUtils.readInt(bytes, 4);
        pos = ByteUtils.readInt(bytes, 8);
        fromLevel = ByteUtils.readInt(bytes, 12);
        // Only the sender name passes through TextFilter.finish; the photo field and the receiver
        // name are stored exactly as read.
        fromName = TextFilter.finish(ByteUtils.readString(bytes, 16, 64));
        fromPhoto = ByteUtils.readString(bytes, 80, 256);
        toName = ByteUtils.readString(bytes, 336, 64);

    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromPhoto() {
        return fromPhoto;
    }

    public int getIndex() {
        return index;
    }

    public int getPos() {
        return pos;
    }

    public String getToName() {
        return toName;
    }

    public void setFromLevel(int fromLevel) {
        this.fromLevel = fromLevel;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

}
