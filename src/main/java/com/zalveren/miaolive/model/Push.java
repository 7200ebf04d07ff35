/*
 * Carries one push message and can arrive from JSON through the Gson SerializedName keys, then
 * travel between Android components as a Parcelable. It holds message type, server, room and user
 * ids, a send time, text content and two address strings. writeToParcel and the Parcel constructor
 * must list the ten fields in the same order and with the same types, because a Parcel stores no
 * field names. CREATOR is what Android calls to rebuild an instance from that stream.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Push implements Parcelable {

    private int id;
    /**
     * Kept as a raw int; isAndroid reads it as a flag.
     */
    private int android;
    @SerializedName("msgtype")
    private int msgType;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("useridx")
    private int userIdx;
    @SerializedName("pushtime")
    private long pushTime;
    private String content;
    private String http;
    private String flv;

    public String getContent() {
        return content;
    }

    public String getFlv() {
        return flv;
    }

    public String getHttp() {
        return http;
    }

    public int getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public long getPushTime() {
        return pushTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    /**
     * True only when the stored value is exactly 1; 0, 2 or any other value gives false.
     */
    public boolean isAndroid() {
        return this.android == 1;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.android);
        dest.writeInt(this.msgType);
        dest.writeInt(this.serverId);
        dest.writeInt(this.roomId);
        dest.writeInt(this.userIdx);
        dest.writeLong(this.pushTime);
        dest.writeString(this.content);
        dest.writeString(this.http);
        dest.writeString(this.flv);
    }

    public Push(int id, int android, int msgType, int serverId, int roomId, int userIdx, long pushTime, String content, String http, String flv) {
        this.id = id;
        this.android = android;
        this.msgType = msgType;
        this.serverId = serverId;
        this.roomId = roomId;
        this.userIdx = userIdx;
        this.pushTime = pushTime;
        this.content = content;
        this.http = http;
        this.flv = flv;
    }

    /**
     * Leaves every field zero or null, which lets Gson create the object and then fill fields by
     * their annotated names.
     */
    public Push() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. Reading pushTime with readInt instead
     * of readLong, for example, would shift every field after it.
     */
    protected Push(Parcel in) {
        this.id = in.readInt();
        this.android = in.readInt();
        this.msgType = in.readInt();
        this.serverId = in.readInt();
        this.roomId = in.readInt();
        this.userIdx = in.readInt();
        this.pushTime = in.readLong();
        this.content = in.readString();
        this.http = in.readString();
        this.flv = in.readString();
    }

    public static final Parcelable.Creator<Push> CREATOR = new Parcelable.Creator<Push>() {
        @Override
        public Push createFromParcel(Parcel source) {
            return new Push(source);
        }

        @Override
        public Push[] newArray(int size) {
            return new Push[size];
        }
    };
}
