/*
 * Plain holder for a user id and two int times, set and read only through its accessors.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class PosterControlInfo implements Serializable {
    private int userId;

    private int RoomTime;//房间显示时间

    private int homeTime;//首页显示时间

    public int getHomeTime() {
        return homeTime;
    }

    public int getRoomTime() {
        return RoomTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setHomeTime(int homeTime) {
        this.homeTime = homeTime;
    }

    /**
     * The field is named RoomTime with a capital R, so the parameter does not shadow it and no
     * this. prefix is needed.
     */
    public void setRoomTime(int roomTime) {
        RoomTime = roomTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
