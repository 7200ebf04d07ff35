/*
 * Describes one anchor entry in a red packet preview: family name, nickname, photo, anchor and
 * server ids, a room id and a count. All of them are accessed through unchecked getters and
 * setters.
 */
package com.zalveren.miaolive.model;

public class RedPacketPreItem {
    private String familyName;
    private String nickName;
    private String photo;
    private int anchorId;
    private int serverId;
    /**
     * roomId is a long while anchorId and serverId are ints, so room values above
     * Integer.MAX_VALUE fit here. Keep the getter and setter types matched if this changes.
     */
    private long roomId;
    private int count;

    public int getAnchorId() {
        return anchorId;
    }

    public int getCount() {
        return count;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }
}
