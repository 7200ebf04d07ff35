/*
 * Holds one row of a user search result, filled by Gson, whose SerializedName tags map the
 * server's JSON keys onto differently named fields. It is Serializable, so a whole result can be
 * placed in an Intent or Bundle. Every getter returns its field unchanged except getSign, which
 * turns a missing signature into an empty string.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Search implements Serializable {

    private int fansNum;
    private int friendNum;
    private int gender;//	 性别
    /**
     * The JSON key is "grade", not the field name, so renaming this field is harmless but changing
     * the annotation value stops the field from being filled.
     */
    @SerializedName("grade")
    private int gradeLevel;//	 是否认证
    private int level;//	 Vip等级
    /**
     * Filled from the lowercase key "livetype".
     */
    @SerializedName("livetype")
    private int liveType;//	 直播类型
    /**
     * Filled from the camel-case key "nickName", while the field and its accessors use "nickname".
     */
    @SerializedName("nickName")
    private String nickname;//	String	用户昵称
    private int roomid;//	 用户房间号
    private int row;//	 分页标签
    private int searchType;//	 搜索类型
    private int serverid;//	 服务ID
    /**
     * Filled from the key "signatures".
     */
    @SerializedName("signatures")
    private String sign;//	 个性签名
    /**
     * Filled from the key "smallpic".
     */
    @SerializedName("smallpic")
    private String smallPic;//	 用户头像url
    private String userId;//	String	用户id
    private int userIdx;

    public int getFansNum() {
        return fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getGender() {
        return gender;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getLevel() {
        return level;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getRow() {
        return row;
    }

    public int getSearchType() {
        return searchType;
    }

    public int getServerid() {
        return serverid;
    }

    /**
     * Returns "" for both null and the empty string, so callers can show the text without a null
     * check: null gives "" and "hi" gives "hi". The setter stores null unchanged.
     */
    public String getSign() {
        return TextUtils.isEmpty(sign) ? "" : sign;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setServerid(int serverid) {
        this.serverid = serverid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }


}
