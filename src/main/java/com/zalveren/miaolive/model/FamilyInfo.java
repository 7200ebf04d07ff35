/*
 * Holds a family's profile and contact details, read from JSON by Gson. SerializedName marks map
 * the lower-case keys useridx, roomid and weixin onto camel-case fields, and the other fields are
 * matched by their own names. Each getter and setter passes its value through unchanged.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class FamilyInfo {

    /**
     * Without this mark Gson would look for the key userIdx, and a payload that only sends useridx
     * would leave this field at 0.
     */
    @SerializedName("useridx")
    private int userIdx;
    private String familyName;
    private int gender;
    private String nickName;
    private String notice;
    /**
     * Maps the roomid key; a payload that omits it leaves roomId at 0.
     */
    @SerializedName("roomid")
    private int roomId;
    private int familyNum;
    private String qq;
    /**
     * Maps the weixin key; when the key is absent, this string stays null.
     */
    @SerializedName("weixin")
    private String weiXin;
    private int starLevel;
    private String mobilePhone;

    public String getFamilyName() {
        return familyName;
    }

    public int getFamilyNum() {
        return familyNum;
    }

    public int getGender() {
        return gender;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotice() {
        return notice;
    }

    public String getQq() {
        return qq;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyNum(int familyNum) {
        this.familyNum = familyNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }
}
