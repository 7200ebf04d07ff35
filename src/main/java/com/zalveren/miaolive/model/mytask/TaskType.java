/*
 * Built either from known values or by decoding one wire record; the byte constructor reads a
 * fixed window and ignores anything past it.
 */
package com.zalveren.miaolive.model.mytask;

import com.zalveren.miaolive.util.ByteUtils;

/**
 * A task group: its type and the title shown above its tasks. On the wire a record is 132 bytes,
 * the type at offset 0 and a 128-byte title at 4.
 */
public class TaskType {

    private int type;
    private String title;

    public TaskType(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public TaskType(byte[] buffer) {
        type = ByteUtils.readInt(buffer, 0);
        // The buffer must hold at least 132 bytes for this read to stay inside it.
        title = ByteUtils.readString(buffer, 4, 128);
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
