/*
 * Holds one live room's details as plain fields on top of what RoomInfo carries, with nothing
 * beyond getters and setters. JSON keys map to the field names directly, except roomId and
 * userIdx, whose keys are spelled all in lower case.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class LiveRoom extends RoomInfo {

    private int gender;

    private int lead;

    private int level;

    private int lianMaiStatus;

    private String nickname;

    private String photo;

    /**
     * The JSON key is "roomid", so renaming this field does not change what gets parsed, but
     * changing the annotation string does.
     */
    @SerializedName("roomid")
    private int roomId;

    private int serverId;

    private int type;

    /**
     * Read from the key "useridx"; the other int fields here rely on their own names matching the
     * keys exactly.
     */
    @SerializedName("useridx")
    private int userIdx;

    public int getGender() {
        return gender;
    }

    public int getLead() {
        return lead;
    }

    public int getLevel() {
        return level;
    }

    public int getLianMaiStatus() {
        return lianMaiStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getType() {
        return type;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLead(int lead) {
        this.lead = lead;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLianMaiStatus(int lianMaiStatus) {
        this.lianMaiStatus = lianMaiStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
