/*
 * Carries one anchor entry that Gson can fill from JSON and that Android can pass between
 * components as a Parcelable. JSON keys are mapped through SerializedName, and several fields
 * accept an alternate key, while the Parcel path writes and reads every field by position.
 * writeToParcel and the Parcel constructor must list the same fields in the same order and with
 * the same types, or every value after the first mismatch lands in the wrong field.
 */
package com.zalveren.miaolive.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PkFollowAnchor implements Parcelable {
    /**
     * Gson reads and writes this field under the JSON key useridx instead of the field name.
     */
    @SerializedName("useridx")
    private int userIdx;
    /**
     * With no annotation, Gson matches this field only by its own name, userId; the same holds for
     * flv and for every field from familyName down.
     */
    private String userId;
    /**
     * Gson accepts either the value key or the alternate when reading, so JSON with either gender
     * or sex fills this field, and serialising emits gender.
     */
    @SerializedName(alternate = "sex", value = "gender")
    private int gender;
    @SerializedName(alternate = "nickname", value = "myname")
    private String anchorName;
    @SerializedName(alternate = "photo", value = "smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;
    @SerializedName("allnum")
    private int totalNum;
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("pos")
    private int order;
    private String flv;
    /**
     * Same pattern: position is accepted on input, and gps is both accepted and emitted.
     */
    @SerializedName(alternate = "position", value = "gps")
    private String area;

    @SerializedName("anchorlevel")
    private int anchorLevel;

    @SerializedName("starlevel")
    private int starLevel;

    private String familyName;

    private int isSign;

    private String nation;

    private String nationFlag;

    /**
     * distance is the only float field, so it uses readFloat and writeFloat at its slot in the
     * parcel order.
     */
    private float distance;

    private int gameid;

    /**
     * Reads fields in exactly the writeToParcel order, which is not the declaration order: area
     * comes before flv here. Adding a field needs a matching write at the same position in
     * writeToParcel.
     */
    protected PkFollowAnchor(Parcel in) {
        userIdx = in.readInt();
        userId = in.readString();
        gender = in.readInt();
        anchorName = in.readString();
        smallPic = in.readString();
        bigPic = in.readString();
        totalNum = in.readInt();
        roomId = in.readInt();
        serverId = in.readInt();
        order = in.readInt();
        area = in.readString();
        flv = in.readString();
        anchorLevel = in.readInt();
        starLevel = in.readInt();
        familyName = in.readString();
        isSign = in.readInt();
        nation = in.readString();
        nationFlag = in.readString();
        distance = in.readFloat();
        gameid = in.readInt();
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getArea() {
        return area;
    }

    public String getBigPic() {
        return bigPic;
    }

    public float getDistance() {
        return distance;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFlv() {
        return flv;
    }

    public int getGameid() {
        return gameid;
    }

    public int getGender() {
        return gender;
    }

    public int getIsSign() {
        return isSign;
    }

    public String getNation() {
        return nation;
    }

    public String getNationFlag() {
        return nationFlag;
    }

    public int getOrder() {
        return order;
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

    public int getStarLevel() {
        return starLevel;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFlv(String flv) {
        this.flv = flv;
    }

    public void setGameid(int gameid) {
        this.gameid = gameid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNationFlag(String nationFlag) {
        this.nationFlag = nationFlag;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIdx);
        dest.writeString(userId);
        dest.writeInt(gender);
        dest.writeString(anchorName);
        dest.writeString(smallPic);
        dest.writeString(bigPic);
        dest.writeInt(totalNum);
        dest.writeInt(roomId);
        dest.writeInt(serverId);
        dest.writeInt(order);
        dest.writeString(area);
        dest.writeString(flv);
        dest.writeInt(anchorLevel);
        dest.writeInt(starLevel);
        dest.writeString(familyName);
        dest.writeInt(isSign);
        dest.writeString(nation);
        dest.writeString(nationFlag);
        dest.writeFloat(distance);
        dest.writeInt(gameid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the given size whose slots are all null.
     */
    public static final Creator<PkFollowAnchor> CREATOR = new Creator<PkFollowAnchor>() {
        @Override
        public PkFollowAnchor createFromParcel(Parcel in) {
            return new PkFollowAnchor(in);
        }

        @Override
        public PkFollowAnchor[] newArray(int size) {
            return new PkFollowAnchor[size];
        }
    };
}
