/*
 * Holds the room entry check result that Gson reads, and hasPwd turns the pwdPower flag into a
 * boolean.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

/**
 * 进入房间需要信息
 */
public class CheckRoom {

    /**
     * Reads the id from either the id key or the Id key.
     */
    @SerializedName(value = "id", alternate = "Id")
    private int id;
    /**
     * 连麦状态
     */
    private int lianMaiStatus;
    /**
     * 进入房间是否有密码，1为有，反之为无
     */
    private int pwdPower;
    /**
     * 房间号码
     */
    private int roomId;

    public int getId() {
        return id;
    }

    public int getLianMaiStatus() {
        return lianMaiStatus;
    }

    public int getPwdPower() {
        return pwdPower;
    }

    public int getRoomId() {
        return roomId;
    }

    /**
     * Only the exact value 1 means a password is needed; 0 or any other value gives false.
     */
    public boolean hasPwd() {
        return pwdPower == 1;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setId(int id) {
    }
}
