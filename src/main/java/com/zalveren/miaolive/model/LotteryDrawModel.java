/*
 * Decodes a lottery announcement from a fixed 312-byte binary layout, then tracks on the client
 * how much of its countdown is left. The constructor reads every wire field at once and stamps
 * receiveTime; getRemainTime subtracts the seconds elapsed since then from the received
 * remainTime. The participation fields (join, joinNum, myJoinNum) and allnum are not in the byte
 * data and change only through their setters.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class LotteryDrawModel implements Serializable {
    private int lotteryRange;

    private int remainTime;
    private int rewardType;

    private int condition;
    private int subCondition;

    private int rewardCount;
    private int rewardAmount;
    private int giftId;
    private int giftNum;
    private int anchorIdx;
    // 主播使用中的余额
    private int depositCoin;
    private String lotteryName;
    private String chatContent;
    private String nickName;
    private String giftName;
    private long lotId;
    // 是否参与这个抽奖
    private boolean join;
    // 当前多少人已经参与
    private int joinNum;
    // 当前成员参与过几次
    private int myJoinNum;

    /**
     * Read from offset 308, the last field in the layout; toString leaves it out.
     */
    private int nMode;
    private long receiveTime  ; //模型创建时间


    /**
     * Ints sit every 4 bytes from offset 0 to 40, the four text fields take 64 bytes each starting
     * at 44, 108, 172 and 236, and lotId is an 8-byte long at 300. The data array therefore has to
     * hold at least 312 bytes.
     */
    public LotteryDrawModel(byte[] data){
        lotteryRange =   ByteUtils.readInt(data, 0);
        remainTime   =   ByteUtils.readInt(data, 4);
        rewardType   =   ByteUtils.readInt(data, 8);
        condition    =   ByteUtils.readInt(data, 12);
        subCondition =   ByteUtils.readInt(data, 16);
        rewardCount  =   ByteUtils.readInt(data, 20);
        rewardAmount =   ByteUtils.readInt(data, 24);
        giftId       =   ByteUtils.readInt(data, 28);
        giftNum      =   ByteUtils.readInt(data, 32);
        anchorIdx    =   ByteUtils.readInt(data, 36);
        depositCoin  =   ByteUtils.readInt(data, 40);
        lotteryName  =   ByteUtils.readString(data,44,64);
        chatContent  =   ByteUtils.readString(data,108,64);
        nickName     =   ByteUtils.readString(data,172,64);
        giftName     =   ByteUtils.readString(data,236,64);
        lotId        =   ByteUtils.readLong(data, 300);
        nMode        =   ByteUtils.readInt(data,308);
        // Stamped after all the reads, so getRemainTime measures elapsed time from when this
        // object was built.
        receiveTime  =   System.currentTimeMillis();


    }

    public int getAllnum() {
        return allnum;
    }

    public int getAnchorIdx() {
        return anchorIdx;
    }

    public String getChatContent() {
        return chatContent;
    }

    public int getCondition() {
        return condition;
    }

    public int getDepositCoin() {
        return depositCoin;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public long getLotId() {
        return lotId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public int getLotteryRange() {
        return lotteryRange;
    }

    public int getMyJoinNum() {
        return myJoinNum;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Integer division drops partial seconds. With remainTime 60 and 25.9 s elapsed, delta is 25
     * and 35 is returned; from 60 s on, the result is clamped to 0 instead of going negative.
     */
    public long getRemainTime() {
        long deltaInSeconds = (System.currentTimeMillis() - receiveTime)/1000;
        long remaniningTime = this.remainTime - deltaInSeconds;
        if(remaniningTime<=0)
        {
            return 0;
        }
        else
        {
            return remaniningTime;
        }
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

    public boolean isJoin() {
        return join;
    }

    public void setAllnum(int allnum) {
        this.allnum = allnum;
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

    public void setDepositCoin(int depositCoin) {
        this.depositCoin = depositCoin;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public void setJoinNum(int joinNum) {
        this.joinNum = joinNum;
    }

    /**
     * Takes an int although lotId is a long; the value is widened, so ids beyond the int range
     * cannot be set through this method.
     */
    public void setLotId(int lotId) {
        this.lotId = lotId;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setLotteryRange(int lotteryRange) {
        this.lotteryRange = lotteryRange;
    }

    public void setMyJoinNum(int myJoinNum) {
        this.myJoinNum = myJoinNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Changes only the starting figure; receiveTime keeps its construction time, so the seconds
     * already elapsed are also subtracted from the new value. For example, setting 30 after 10 s
     * makes getRemainTime return 20.
     */
    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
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

    /**
     * Declared apart from the other fields, set only through setAllnum, and never read from the
     * byte data.
     */
    private int allnum;


    /**
     * Leaves out nMode, join, myJoinNum, allnum and receiveTime, and prints the raw remainTime
     * rather than the time left.
     */
    @Override
    public String toString() {
        return "LotteryDrawModel{" +
                "lotteryRange=" + lotteryRange +
                ", remainTime=" + remainTime +
                ", rewardType=" + rewardType +
                ", condition=" + condition +
                ", subCondition=" + subCondition +
                ", rewardCount=" + rewardCount +
                ", rewardAmount=" + rewardAmount +
                ", giftId=" + giftId +
                ", giftNum=" + giftNum +
                ", anchorIdx=" + anchorIdx +
                ", depositCoin=" + depositCoin +
                ", lotteryName='" + lotteryName + '\'' +
                ", chatContent='" + chatContent + '\'' +
                ", nickName='" + nickName + '\'' +
                ", giftName='" + giftName + '\'' +
                ", lotId=" + lotId +
                ", joinNum=" + joinNum +
                '}';
    }


}
