/*
 * Models one voice room entry, with its room and server ids, name, picture, count, stream address,
 * online users, list position and row, plus a notice text and a cash amount. Gson fills roomId and
 * serverId from either camel-case or lower-case JSON keys. As a Parcelable it carries only roomId,
 * serverId, roomName and roomPic, so a copy rebuilt from a parcel has every other field at null or
 * zero. Equality and hashing use the same eight fields, which exclude onlineUser, notice and cash.
 */
package com.tg.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoiceItem implements Parcelable {
    @SerializedName(value = "roomId", alternate = "roomid")
    private int roomId;
    @SerializedName(value = "serverId", alternate = "serverid")
    private int serverId;
    private String roomName;
    private String roomPic;
    private int allNum;
    private String flv;
    private List<Anchor> onlineUser;
    private int position;
    private int rowNo;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    private String notice;

    public int getRowNo() {
        return rowNo;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public long getCash() {
        return cash;
    }

    public void setCash(long cash) {
        this.cash = cash;
    }

    private long cash;


    public VoiceItem() {
    }

    /**
     * Sets only the identity and display fields, and the rest stay null or zero.
     */
    public VoiceItem(int roomId, int serverId, String roomName, String roomPic) {
        this.roomId = roomId;
        this.serverId = serverId;
        this.roomName = roomName;
        this.roomPic = roomPic;
    }

    /**
     * Compares the two ids, allNum, position, rowNo and the three strings, treating two null
     * strings as equal. Two entries for the same room are therefore unequal if their position or
     * allNum differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        VoiceItem that = (VoiceItem) o;
        if (roomId != that.roomId)
            return false;
        if (serverId != that.serverId)
            return false;
        if (allNum != that.allNum)
            return false;
        if (position != that.position)
            return false;
        if (rowNo != that.rowNo)
            return false;
        if (roomName != null ? !roomName.equals(that.roomName) : that.roomName != null)
            return false;
        if (roomPic != null ? !roomPic.equals(that.roomPic) : that.roomPic != null)
            return false;
        return flv != null ? flv.equals(that.flv) : that.flv == null;
    }

    /**
     * Combines the same eight fields with the usual multiply-by-31 scheme, with each null string
     * counting as 0, so items that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        int result = roomId;
        result = 31 * result + serverId;
        result = 31 * result + (roomName != null ? roomName.hashCode() : 0);
        result = 31 * result + (roomPic != null ? roomPic.hashCode() : 0);
        result = 31 * result + allNum;
        result = 31 * result + (flv == null ? 0 : flv.hashCode());
        result = 31 * result + position;
        result = 31 * result + rowNo;
        return result;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public String getFlv() {
        return flv;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public List<Anchor> getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(List<Anchor> onlineUser) {
        this.onlineUser = onlineUser;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the two ids and two strings, and the Parcel constructor below must read them
     * back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.roomId);
        dest.writeInt(this.serverId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomPic);
    }

    /**
     * Fields not read here, including flv, allNum and onlineUser, stay at their defaults.
     */
    protected VoiceItem(Parcel in) {
        this.roomId = in.readInt();
        this.serverId = in.readInt();
        this.roomName = in.readString();
        this.roomPic = in.readString();
    }

    /**
     * Used by the Android framework to rebuild single items and item arrays from parcels.
     */
    public static final Creator<VoiceItem> CREATOR = new Creator<VoiceItem>() {
        @Override
        public VoiceItem createFromParcel(Parcel source) {
            return new VoiceItem(source);
        }

        @Override
        public VoiceItem[] newArray(int size) {
            return new VoiceItem[size];
        }
    };
}
