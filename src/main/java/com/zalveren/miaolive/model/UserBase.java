/*
 * Holds a user's base profile parsed from JSON keys such as useridx, myname and bigpic; Gson's
 * SerializedName maps those keys onto the Java field names. Most accessors return values
 * unchanged. The name and signature getters instead filter the stored text through TextFilter on
 * each read and write the result back into the field. UserCard builds its display card from these
 * getters, so the filtering reaches it too.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;
import com.tg.base.util.TextFilter;

public class UserBase {
    @SerializedName("useridx")
    private int userIdx;

    /**
     * This field has no SerializedName, so it is matched by its own name, userId, unlike userIdx
     * which comes from useridx.
     */
    private String userId;

    @SerializedName("myname")
    private String anchorName;
    @SerializedName("signatures")
    private String sign;
    /**
     * 性别 1：男
     */
    private int gender;
    /**
     * 等级
     */
    private int level;

    private int headFrameId;

    /**
     * 大头像链接地址
     */
    @SerializedName("bigpic")
    private String bigPic;

    /**
     * 小头像链接地址
     */
    @SerializedName("smallpic")
    private String smallPic;

    @SerializedName("realuidx")
    private int realuIdx;

    /**
     * 当前经验值
     */
    @SerializedName("curexp")
    private int curExp;

    @SerializedName("grade")
    private int gradeLevel;

    /**
     * Runs sanitize and then restore and overwrites anchorName with the result, so after the first
     * call the field holds filtered text and later calls filter that output again.
     */
    public String getAnchorName() {
        anchorName = TextFilter.sanitize(anchorName);
        anchorName = TextFilter.restore(anchorName);
        return anchorName;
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

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getHeadFrameId() {
        return headFrameId;
    }

    public int getLevel() {
        return level;
    }

    public int getRealuIdx() {
        return realuIdx;
    }

    /**
     * Only sanitize is applied here, not restore as in getAnchorName, and the filtered text also
     * replaces the stored signature.
     */
    public String getSign() {
        sign = TextFilter.sanitize(sign);
        return sign;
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

    /**
     * Stores the raw value; filtering waits until getAnchorName is called.
     */
    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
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

    public void setGradeLevel(int gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public void setHeadFrameId(int headFrameId) {
        this.headFrameId = headFrameId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRealuIdx(int realuIdx) {
        this.realuIdx = realuIdx;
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
