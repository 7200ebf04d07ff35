/*
 * Carries one lottery's settings as parsed by Gson from the keys in its SerializedName
 * annotations, plus a local error flag that the only constructor sets. The getters and setters
 * just read and write the fields, and nothing here validates or combines them.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class LotteryStationModel {


    /**
     * The sole constructor takes only the error flag, so an instance built by hand has every other
     * field at its zero or null default until a setter fills it; for example, new
     * LotteryStationModel(true) leaves id at 0 and lotName null.
     */
    public LotteryStationModel(boolean error) {
        this.error = error;
    }
    /**
     * Unlike the other fields it has no SerializedName annotation, and it is read back through
     * isError rather than a get-style accessor.
     */
    private boolean error;
    @SerializedName("id")
    private int id;

    @SerializedName("lot_name")
    private String lotName;
    @SerializedName("join_count")
    private int joinCount;
    /**
     * The JSON key c_title maps to cTitle, whose accessors are spelled getCTitle and setCTitle.
     */
    @SerializedName("c_title")
    private String cTitle;
    @SerializedName("lot_range")
    private int lotRange;
    @SerializedName("chat_content")
    private String chatContent;
    @SerializedName("giftName")
    private String giftName;
    @SerializedName("giftNum")
    private int giftNum;
    @SerializedName("condition")
    private int condition;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Stored as a long, while setCountdown accepts an int and widens it, so values set through the
     * setter stay within int range but parsed values can exceed it.
     */
    @SerializedName("countdown")
    private long countdown;
    @SerializedName("sub_condition")
    private int subCondition;
    @SerializedName("reward_type")
    private int rewardType;
    @SerializedName("reward_amount")
    private int rewardAmount;
    @SerializedName("reward_count")
    private int rewardCount;

    public int getId() {
        return id;
    }
    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }
    public String getCTitle() {
        return cTitle;
    }

    public int getLotRange() {
        return lotRange;
    }

    public String getChatContent() {
        return chatContent;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getLotName() {
        return lotName;
    }

    public int getCondition() {
        return condition;
    }

    public long getCountdown() {
        return countdown;
    }

    public int getSubCondition() {
        return subCondition;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public void setCTitle(String cTitle) {
        this.cTitle = cTitle;
    }

    public void setLotRange(int lotRange) {
        this.lotRange = lotRange;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setSubCondition(int subCondition) {
        this.subCondition = subCondition;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }
}
