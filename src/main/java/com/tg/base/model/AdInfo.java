/*
 * Holds one ad or promoted-room entry, filled by Gson from JSON or built by hand from an image URL
 * or a HomeFloatWindow. The @SerializedName keys map the server's lowercase names, such as
 * "roomid" and "bigpic", onto the fields. Other code such as Anchor(AdInfo) reads it through the
 * getters. It implements Parcelable so it can be passed in Intents and Bundles. That works only
 * while writeToParcel and the Parcel constructor list the same fields, in the same order, with the
 * same read and write types.
 */
package com.tg.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AdInfo implements Parcelable {

    public AdInfo(){}

    /**
     * Sets only the picture; every other field keeps its default of 0, null or false.
     */
    public AdInfo(String imageUrl){
        this.imageUrl = imageUrl;
    }

    /**
     * Copies head into imageUrl, url into link and type into type, and always marks the entry as
     * isNewPeople. Room, user and stream fields stay 0 or null. A null homeFloatWindow throws
     * NullPointerException on the first getter.
     */
    public AdInfo(HomeFloatWindow homeFloatWindow){
        this.imageUrl = homeFloatWindow.getHead();
        this.link = homeFloatWindow.getUrl();
        this.type = homeFloatWindow.getType();
        this.isNewPeople = true;
    }

    private int id;

    private String title;

    protected String imageUrl;

    protected String link;

    private int cutTime;

    /**
     * Gson fills this from the JSON key in the annotation, not from the field name, so the
     * annotation must match the server payload exactly.
     */
    @SerializedName("serverid")
    private int serverId;

    @SerializedName("roomid")
    private int roomId;

    @SerializedName("myname")
    private String name;

    @SerializedName("smallpic")
    private String smallPic;

    @SerializedName("bigpic")
    private String bigPic;

    /**
     * Unannotated fields such as gps, flv, title and cutTime are matched by Gson to JSON keys of
     * the same spelling.
     */
    private String gps;

    @SerializedName("useridx")
    private int userIdx;

    private String flv;

    private int type;

    /**
     * Gson sets this only from a JSON key named "isNewPeople". Otherwise it is false unless the
     * HomeFloatWindow constructor or setNewPeople sets it.
     */
    private boolean isNewPeople;

    public String getBigPic() {
        return bigPic;
    }

    public int getCutTime() {
        return cutTime;
    }

    public String getFlv() {
        return flv;
    }

    public String getGps() {
        return gps;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public boolean isNewPeople() {
        return isNewPeople;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPeople(boolean newPeople) {
        isNewPeople = newPeople;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Android calls this to rebuild instances from a Parcel; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side only shifts every later read.
     */
    protected AdInfo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        imageUrl = in.readString();
        link = in.readString();
        cutTime = in.readInt();
        serverId = in.readInt();
        roomId = in.readInt();
        name = in.readString();
        smallPic = in.readString();
        bigPic = in.readString();
        gps = in.readString();
        userIdx = in.readInt();
        flv = in.readString();
        type = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false. Any nonzero byte reads back as
        // true.
        isNewPeople = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(imageUrl);
        dest.writeString(link);
        dest.writeInt(cutTime);
        dest.writeInt(serverId);
        dest.writeInt(roomId);
        dest.writeString(name);
        dest.writeString(smallPic);
        dest.writeString(bigPic);
        dest.writeString(gps);
        dest.writeInt(userIdx);
        dest.writeString(flv);
        dest.writeInt(type);
        // Must stay last to match the read in the Parcel constructor; append new fields after it
        // on both sides.
        dest.writeByte((byte) (isNewPeople ? 1 : 0));
    }
}
