/*
 * Describes one lottery's full settings and state, either read from JSON with snake_case keys
 * mapped to camelCase fields or built in code through the all-arguments constructor. Apart from
 * that constructor it is a plain holder of getters and setters. countdown is stored as given and,
 * unlike the binary draw model, is not adjusted as time passes.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LotteryDetailModel implements Serializable {

    @SerializedName("c_title")
    private String cTitle;
    @SerializedName("chat_content")
    private String chatContent;
    @SerializedName("condition")
    private int condition;
    @SerializedName("countdown")
    private int countdown;
    /**
     * createAt and endTime stay as raw strings; this class does no date parsing.
     */
    @SerializedName("create_at")
    private String createAt;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("giftName")
    private String giftName;
    @SerializedName("giftNum")
    private int giftNum;
    @SerializedName("id")
    private int id;
    @SerializedName("join_count")
    private int joinCount;
    @SerializedName("lot_name")
    private String lotName;
    /**
     * lotRange, condition, subCondition and the reward fields are stored as plain ints with no
     * range check here.
     */
    @SerializedName("lot_range")
    private int lotRange;
    @SerializedName("reward_amount")
    private int rewardAmount;
    @SerializedName("reward_count")
    private int rewardCount;
    @SerializedName("reward_type")
    private int rewardType;
    @SerializedName("status")
    private int status;
    @SerializedName("sub_condition")
    private int subCondition;

    /**
     * Parameter order follows neither the field order nor the JSON order: lotRange, rewardType,
     * rewardAmount, rewardCount and joinCount come first, then the two conditions, the two texts,
     * the gift, countdown, id, name, status and the two times. Many neighbours are ints, so
     * swapping two still compiles, for example passing rewardCount where rewardAmount belongs.
     */
    public LotteryDetailModel(int lotRange, int rewardType, int rewardAmount, int rewardCount, int joinCount, int condition, int subCondition, String cTitle, String chatContent, int giftNum, String giftName, int countdown, int id, String lotName, int status, String createAt, String endTime) {
        this.lotRange      =   lotRange;
        this.rewardType    =   rewardType;
        this.rewardAmount  =   rewardAmount;
        this.rewardCount   =   rewardCount;
        this.joinCount     =   joinCount;
        this.condition     =   condition;
        this.subCondition  =   subCondition;
        this.cTitle        =   cTitle;
        this.chatContent   =   chatContent;
        this.giftNum       =   giftNum;
        this.giftName      =   giftName;
        this.countdown     =   countdown;
        this.id            =   id;
        this.lotName       =   lotName;
        this.status        =   status;
        this.createAt      =   createAt;
        this.endTime       =   endTime;
    }

    public String getCTitle() {
        return cTitle;
    }

    public String getChatContent() {
        return chatContent;
    }

    public int getCondition() {
        return condition;
    }

    /**
     * Returns the stored countdown unchanged; a caller that needs the live time left must track
     * elapsed time itself.
     */
    public int getCountdown() {
        return countdown;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getId() {
        return id;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public String getLotName() {
        return lotName;
    }

    public int getLotRange() {
        return lotRange;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getStatus() {
        return status;
    }

    public int getSubCondition() {
        return subCondition;
    }

    public void setCTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public void setLotRange(int lotRange) {
        this.lotRange = lotRange;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubCondition(int subCondition) {
        this.subCondition = subCondition;
    }
}
