/*
 * Serializable anchor profile mapped from JSON by Gson; realuidx, useridx, myname, smallpic,
 * bigpic and curexp are the keys for the renamed fields, and the rest use their field names. It
 * holds profile fields only, with plain accessors and no total or rank data.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: pk结算贡献实体类
 */

public class PkContributionAnchor implements Serializable {

    /**
     * The annotation, not the field name, picks the JSON key, so renaming the field keeps the
     * mapping while editing the string changes which key fills it.
     */
    @SerializedName("realuidx")
    private int realuIdx;
    @SerializedName("useridx")
    private int userIdx;
    private String userId;
    private int gender;
    @SerializedName("myname")
    private String myName;
    private int level;
    private String signatures;

    @SerializedName("smallpic")
    private String smallPic;

    @SerializedName("bigpic")
    private String bigPic;

    @SerializedName("curexp")
    private int curExp;
    private int grade;

    public String getBigPic() {
        return bigPic;
    }

    public int getCurExp() {
        return curExp;
    }

    public int getGender() {
        return gender;
    }

    public int getGrade() {
        return grade;
    }

    public int getLevel() {
        return level;
    }

    public String getMyName() {
        return myName;
    }

    public int getRealuIdx() {
        return realuIdx;
    }

    public String getSignatures() {
        return signatures;
    }

    /**
     * Turns null or empty into "" so the result is never null; getBigPic and the other string
     * getters return the stored value as is.
     */
    public String getSmallPic() {
        return TextUtils.isEmpty(smallPic) ? "" : smallPic;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setRealuIdx(int realuIdx) {
        this.realuIdx = realuIdx;
    }

    public void setSignatures(String signatures) {
        this.signatures = signatures;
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
