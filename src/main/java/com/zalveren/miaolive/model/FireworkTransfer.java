/*
 * Decodes a fixed-layout binary record describing a sender and a receiver, plus the room it
 * happened in, into read-only fields. Callers create an instance with the no-argument constructor,
 * call fillBuffer once with the raw bytes, and then read the getters. Before fillBuffer runs,
 * every getter returns 0 or null.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

public class FireworkTransfer {
    private int fromIdx;
    private String fromName;
    private String fromPhoto;
    private int fromLevel;
    private int fromGreadLevel;
    private int fromSex;
    private int toIdx;
    private String toName;
    private String toPhoto;
    private int toLevel;
    private int toGreadLevel;
    private int toSex;
    private int roomid;//房间id
    private int serverid;
    private int roomType;

    public FireworkTransfer() {
    }

    /**
     * Both user blocks share one 336-byte layout: id at +0, a 64-byte name at +4, a 256-byte photo
     * at +68, then level, grade and sex at +324, +328 and +332. The sender block starts at 0 and
     * the receiver block at 336, so toName sits at 336+4=340. The room fields follow at 672, 676
     * and 680.
     */
    public void fillBuffer(byte[] bytes) {
        fromIdx = ByteUtils.readInt(bytes, 0);
        // Only the names go through TextFilter; the photo strings are stored as read.
        fromName = TextFilter.filter(ByteUtils.readString(bytes, 4, 64));
        fromPhoto = ByteUtils.readString(bytes, 68, 256);
        fromLevel = ByteUtils.readInt(bytes, 324);
        fromGreadLevel = ByteUtils.readInt(bytes, 328);
        fromSex = ByteUtils.readInt(bytes, 332);
        toIdx = ByteUtils.readInt(bytes, 336);
        toName = TextFilter.filter(ByteUtils.readString(bytes, 340, 64));
        toPhoto = ByteUtils.readString(bytes, 404, 256);
        toLevel = ByteUtils.readInt(bytes, 660);
        toGreadLevel = ByteUtils.readInt(bytes, 664);
        toSex = ByteUtils.readInt(bytes, 668);
        roomid = ByteUtils.readInt(bytes, 672);
        serverid = ByteUtils.readInt(bytes, 676);
        roomType = ByteUtils.readInt(bytes, 680);
        // Room type 3 is folded into 2, so getRoomType never returns 3 after fillBuffer.
        roomType = roomType == 3 ? 2 : roomType;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public String getFromName() {
        return fromName;
    }

    public String getFromPhoto() {
        return fromPhoto;
    }

    public int getFromLevel() {
        return fromLevel;
    }

    public int getFromGreadLevel() {
        return fromGreadLevel;
    }

    public int getFromSex() {
        return fromSex;
    }

    public int getToIdx() {
        return toIdx;
    }

    public String getToName() {
        return toName;
    }

    public String getToPhoto() {
        return toPhoto;
    }

    public int getToLevel() {
        return toLevel;
    }

    public int getToGreadLevel() {
        return toGreadLevel;
    }

    public int getToSex() {
        return toSex;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getServerid() {
        return serverid;
    }

    public int getRoomType() {
        return roomType;
    }

}
