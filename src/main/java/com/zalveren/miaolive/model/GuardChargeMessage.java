/*
 * GuardChargeMessage is a flat record whose Struct annotations give each field an index from 0 to
 * 9, and each String a length of 64 or 128. Seven ints come before the two nicknames and the
 * charge info. Apart from those annotations, the class only stores values through getters and
 * setters.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

public class GuardChargeMessage implements Serializable {
    /**
     * The index values run from 0 to 9 in declaration order. A new field needs its own unused
     * index, and existing indexes should keep their order.
     */
    @Struct(index = 0)
    private int roomid;
    @Struct(index = 1)
    private int useridx;
    @Struct(index = 2)
    private int daynum;
    @Struct(index = 3)
    private int openbyte;
    @Struct(index = 4)
    private int level;
    @Struct(index = 5)
    private int toUserIdx;
    @Struct(index = 6)
    private int weight;
    /**
     * Only the String fields carry a length: 64 for each nickname and 128 for chargeInfo.
     */
    @Struct(index = 7, length = 64)
    private String fromUserNickname;
    @Struct(index = 8, length = 64)
    private String toUserNickname;
    @Struct(index = 9, length = 128)
    private String chargeInfo;

    public String getChargeInfo() {
        return chargeInfo;
    }

    public int getDaynum() {
        return daynum;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public int getLevel() {
        return level;
    }

    public int getOpenbyte() {
        return openbyte;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getToUserIdx() {
        return toUserIdx;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public int getUseridx() {
        return useridx;
    }

    public int getWeight() {
        return weight;
    }

    public void setChargeInfo(String chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setDaynum(int daynum) {
        this.daynum = daynum;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOpenbyte(int openbyte) {
        this.openbyte = openbyte;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setToUserIdx(int toUserIdx) {
        this.toUserIdx = toUserIdx;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
