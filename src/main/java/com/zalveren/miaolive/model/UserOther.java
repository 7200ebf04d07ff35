/*
 * Carries secondary user statistics parsed from JSON. Several lowercase keys such as hufan,
 * catfood and sendgift map to camel-case fields, and the rest are matched by their own names.
 * Values are stored as plain numbers and strings with no validation. Flags like isSign and
 * isFollow stay raw ints, and only firstPayState is turned into a boolean. UserCard copies fans,
 * anchor level, consumption, cat food, sign flag, star level and area from here.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class UserOther {

    /**
     * 主播等级
     */
    private int anchorLevel;

    /**
     * 互粉
     */
    @SerializedName("hufan")
    private int eachFans;

    /**
     * 皇冠等级
     */
    @SerializedName("starlevel")
    private int starLevel;

    /**
     * 自己账户里的余额
     */
    @SerializedName("owncash")
    private int ownCash;

    /**
     * 首充状态，大于 0 为已首充
     */
    private int firstPayState;

    /**
     * 地区ID
     */
    @SerializedName("areaid")
    private int areaId;

    /**
     * 总猫粮数
     */
    @SerializedName("catfood")
    private long catFood;

    /**
     * 总消费值
     */
    @SerializedName("sendgift")
    private long consume;

    /**
     * 当前国家名
     */
    private String nation;

    /**
     * 国旗标识
     */
    private String nationFlag;

    /**
     * 粉丝数量
     */
    @SerializedName("fansnum")
    private int fansNum;

    /**
     * 主播类型
     */
    private int anchorType;

    /**
     * 是否签约主播
     */
    private int isSign;

    /**
     * VIP 到期信息
     */
    private int vipExpirationDate;

    /**
     * 好友数
     */
    @SerializedName("friendnum")
    private int friendNum;

    /**
     * 是否关注
     */
    private int isFollow;

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public int getAreaId() {
        return areaId;
    }

    public long getCatFood() {
        return catFood;
    }

    /**
     * Returns the value read from the sendgift key; like catFood it is a long, and UserCard stores
     * it as consumption.
     */
    public long getConsume() {
        return consume;
    }

    /**
     * Read from the hufan key.
     */
    public int getEachFans() {
        return eachFans;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public int getIsFollow() {
        return isFollow;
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

    public int getOwnCash() {
        return ownCash;
    }

    /**
     * Read from the starlevel key; UserCard keeps it as starLevel, separate from the family star
     * level it uses for voiceLevel.
     */
    public int getStarLevel() {
        return starLevel;
    }

    public int getVipExpirationDate() {
        return vipExpirationDate;
    }

    /**
     * Compares firstPayState with 0: a state of 2 gives true, while 0 or -1 gives false. The
     * result is boxed but never null.
     */
    public Boolean isFirstPayState() {
        return firstPayState > 0;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setCatFood(long catFood) {
        this.catFood = catFood;
    }

    public void setConsume(long consume) {
        this.consume = consume;
    }

    public void setEachFans(int eachFans) {
        this.eachFans = eachFans;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * Stores the raw state; only isFirstPayState reduces it to a flag.
     */
    public void setFirstPayState(int firstPayState) {
        this.firstPayState = firstPayState;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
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

    public void setOwnCash(int ownCash) {
        this.ownCash = ownCash;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setVipExpirationDate(int vipExpirationDate) {
        this.vipExpirationDate = vipExpirationDate;
    }
}
