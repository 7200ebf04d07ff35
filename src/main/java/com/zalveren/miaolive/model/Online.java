/*
 * Gson-mapped record of one online entry. Fields with @SerializedName take their values from the
 * JSON keys given in the annotation, such as "roomid" for roomId. flv, phonetype, position and
 * roomType have no annotation, so under Gson's default naming they bind to JSON keys spelled
 * exactly like the field names.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class Online {

    private String flv;
    /**
     * Marked deprecated, but still bound to the "lrid" key and still exposed through getId and
     * setId.
     */
    @Deprecated
    @SerializedName("lrid")
    private int id;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("roomid")
    private int roomId;
    private int phonetype;
    private String position;
    @SerializedName("useridx")
    private int userIdx;
    private int roomType;

    public String getFlv() {
        return flv;
    }

    public int getId() {
        return id;
    }

    public int getPhonetype() {
        return phonetype;
    }

    public String getPosition() {
        return position;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getServerId() {
        return serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhonetype(int phonetype) {
        this.phonetype = phonetype;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
