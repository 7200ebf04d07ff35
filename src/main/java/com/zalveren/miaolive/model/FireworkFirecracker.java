/*
 * Holds a firecracker firework event filled from a byte buffer by fillBuffer. Until fillBuffer has
 * run, the getters return only defaults.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

public class FireworkFirecracker {

    private int fromIdx;
    private String fromName;
    private int fromLevel;
    private int fromGradeLevel;
    private int sex;
    private int lastTime;

    /**
     * Layout: sender idx at 0, a 64-byte name at 4, then four ints at 68, 72, 76 and 80 for level,
     * grade level, sex and last time, so the buffer spans 84 bytes; only the name passes through
     * TextFilter.finish.
     */
    public void fillBuffer(byte[] bytes) {
        fromIdx = ByteUtils.readInt(bytes, 0);
        fromName = TextFilter.finish(ByteUtils.readString(bytes, 4, 64));
        fromLevel = ByteUtils.readInt(bytes, 68);
        fromGradeLevel = ByteUtils.readInt(bytes, 72);
        sex = ByteUtils.readInt(bytes, 76);
        lastTime = ByteUtils.readInt(bytes, 80);
    }

    public int getFromGradeLevel() {
        return fromGradeLevel;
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

    public int getLastTime() {
        return lastTime;
    }

    public int getSex() {
        return sex;
    }

    public void setLastTime(int lastTime) {
        this.lastTime = lastTime;
    }
}
