/*
 * Carries free-barrage counts and a result for one user and room. The @Struct indexes 0 through 5
 * give the field order used by the struct library. All fields are plain ints with matching getters
 * and setters.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

public class FreeShotBarrage implements Serializable {

    /**
     * The three scope constants are 1, 2 and 3. The class does not tie them to the type field
     * itself.
     */
    public static final int FREE_BARRAGE_GUARD = 1;//vip用户
    public static final int FREE_BARRAGE_ROOM = 2;//当前房间
    public static final int FREE_BARRAGE_ALL = 3;//全服

    @Struct(index = 0)
    private int useridx;
    @Struct(index = 1)
    private int roomid;
    /**
     * The name's capitalisation is what produces the accessor names getFSBLeft and setFSBLeft, so
     * renaming it changes them.
     */
    @Struct(index = 2)
    private int FSBLeft;//id对应的主播免费弹幕
    @Struct(index = 3)
    private int ret;
    @Struct(index = 4)
    private int type;
    /**
     * Index 5 makes this the last field in struct order, after type.
     */
    @Struct(index = 5)
    private int broadcastFsbLeft;//全房间免费弹幕

    public int getBroadcastFsbLeft() {
        return broadcastFsbLeft;
    }

    public void setBroadcastFsbLeft(int broadcastFsbLeft) {
        this.broadcastFsbLeft = broadcastFsbLeft;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public int getFSBLeft() {
        return FSBLeft;
    }

    public void setFSBLeft(int FSBLeft) {
        this.FSBLeft = FSBLeft;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
