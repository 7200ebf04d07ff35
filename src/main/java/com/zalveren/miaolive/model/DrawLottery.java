/*
 * Serializable holder for the settings of a lottery being created: its kind, filter, conditions,
 * winner and reward counts, chosen gift, anchor, entry ticket, duration, name and chat text. Every
 * field except type is private and has a plain getter and setter that store the value unchanged.
 * Each numeric field starts at 0 and each string starts empty, so a value that was never set reads
 * back as 0 or an empty string. Only the gift object starts as null.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

//创建抽奖的信息
public class DrawLottery implements Serializable {

    //礼物抽奖
    public static final int SENDGIFT_LOTTERY = 2;
    //500抽奖
    public static final int FIVEHUNDRED_LOTTERY = 1;
    //互动抽奖
    public static final int INTERACTION_LOTTERY = 3;
    //充值抽奖
    public static final int RECHARGE_LOTTERY = 4;
    /**
     * Lottery kind, compared with the four constants above (1 to 4); it is a public field with no
     * accessor, and its default of 0 equals none of those constants.
     */
    public int type;
    //抽奖筛选
    private int lotteryRange = 0;
    //抽奖奖励类型
    private int rewardType = 0;
    //抽奖条件
    private int condition = 0;
    //抽奖模式的子条件
    private int subCondition = 0;
    //中奖人数
    private int rewardCount = 0;
    //奖励数量
    private int rewardAmount = 0;
    //礼物ID
    private int giftId = 0;
    //礼物数量
    private int giftNum = 0;
    //主播ID
    private int anchorIdx = 0;
    //参与用户抽奖的门票
    private int depositCoin = 0;
    //抽奖时长
    private int lotteryDuration = 0;
    /**
     * Name and chat text start as empty strings rather than null, so they can be read before any
     * setter runs.
     */
    private String lotteryName = "";
    private String chatContent = "";
    /**
     * Mode value, stored as given with no range check; its accessors are spelled getnMode and
     * setnMode.
     */
    private int nMode = 0;
    /**
     * Gift object kept next to the numeric giftId and giftNum; the setters do not keep this object
     * in step with those two numbers.
     */
    private Gift mCurrentGift;

    public int getAnchorIdx() {
        return anchorIdx;
    }

    public String getChatContent() {
        return chatContent;
    }

    public int getCondition() {
        return condition;
    }

    public Gift getCurrentGift() {
        return mCurrentGift;
    }

    public int getDepositCoin() {
        return depositCoin;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getLotteryDuration() {
        return lotteryDuration;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public int getLotteryRange() {
        return lotteryRange;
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

    public int getSubCondition() {
        return subCondition;
    }

    public int getnMode() {
        return nMode;
    }

    public void setAnchorIdx(int anchorIdx) {
        this.anchorIdx = anchorIdx;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public void setCurrentGift(Gift currentGift) {
        mCurrentGift = currentGift;
    }

    public void setDepositCoin(int depositCoin) {
        this.depositCoin = depositCoin;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setLotteryDuration(int lotteryDuration) {
        this.lotteryDuration = lotteryDuration;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setLotteryRange(int lotteryRange) {
        this.lotteryRange = lotteryRange;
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

    public void setSubCondition(int subCondition) {
        this.subCondition = subCondition;
    }

    public void setnMode(int nMode) {
        this.nMode = nMode;
    }
}
