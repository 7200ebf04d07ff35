/*
 * Holds the result of using a free barrage as four ints. The object can start empty and be filled
 * through setters, or be read from a byte buffer. The byte constructor reads the fields in the
 * same order as their @Struct indexes 0 to 3, at offsets 0, 4, 8 and 12. Keep the indexes and
 * offsets in step when adding or moving a field.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.struct.Struct;

import java.io.Serializable;

public class GuardFreeBarrage implements Serializable {

    @Struct(index = 0)
    private int useridx;//主播IDx
    @Struct(index = 1)
    private int roomid;//主播RoomID
    @Struct(index = 2)
    private int FSBLeft;//剩余弹幕使用次数
    @Struct(index = 3)
    private int ret;//状态 1代表使用成功

    public GuardFreeBarrage() {
    }

    public int getFSBLeft() {
        return FSBLeft;
    }

    public int getRet() {
        return ret;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setFSBLeft(int FSBLeft) {
        this.FSBLeft = FSBLeft;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    /**
     * Reads four 4-byte ints in field order, so a 16-byte buffer yields useridx, roomid, FSBLeft
     * and ret in turn.
     */
    public GuardFreeBarrage(byte[] data) {
        useridx = ByteUtils.readInt(data, 0);
        roomid = ByteUtils.readInt(data, 4);
        FSBLeft = ByteUtils.readInt(data, 8);
        ret = ByteUtils.readInt(data, 12);
    }
}
