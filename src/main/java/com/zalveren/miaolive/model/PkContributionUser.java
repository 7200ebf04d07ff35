/*
 * Serializable contribution entry for one user, filled by Gson from JSON, plus a haveData flag.
 * PkContributionAllUser copies its profile fields, total and flag into one side of a merged row.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PkContributionUser implements Serializable {

    /**
     * Field names act as JSON keys unless a SerializedName annotation gives another, as with
     * realuidx or smallpic; total, rankChange and rowNo use their own names.
     */
    private int total;
    @SerializedName("realuidx")
    private int realuIdx;
    @SerializedName("useridx")
    private int userIdx;
    private String userId;
    private int gender;
    @SerializedName("myname")
    private String myName;
    private String signatures;
    @SerializedName("smallpic")
    private String smallPic;
    @SerializedName("bigpic")
    private String bigPic;
    private int level;
    private int grade;
    @SerializedName("curexp")
    private int curExp;
    private int rankChange;
    private int rowNo;
    /**
     * The initializer sets true, but the only declared constructor always overwrites it with its
     * argument, so an object built with new carries whatever the caller passed.
     */
    private boolean haveData = true;

    /**
     * This is the only declared constructor, so Java provides no no-arg constructor and any direct
     * construction must choose the flag.
     */
    public PkContributionUser(boolean haveData) {
        this.haveData = haveData;
    }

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

    public int getRankChange() {
        return rankChange;
    }

    public int getRealuIdx() {
        return realuIdx;
    }

    public int getRowNo() {
        return rowNo;
    }

    public String getSignatures() {
        return signatures;
    }

    /**
     * Returns the stored value, possibly null or empty; PkContributionAnchor and
     * PkContributionAllUser map such values to "" in their getSmallPic.
     */
    public String getSmallPic() {
        return smallPic;
    }

    public int getTotal() {
        return total;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public boolean isHaveData() {
        return haveData;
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

    public void setHaveData(boolean haveData) {
        this.haveData = haveData;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public void setRankChange(int rankChange) {
        this.rankChange = rankChange;
    }

    public void setRealuIdx(int realuIdx) {
        this.realuIdx = realuIdx;
    }

    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

    public void setSignatures(String signatures) {
        this.signatures = signatures;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
