/*
 * Plain holder for a user's VIP status: level, next level, recharge amount, remaining count,
 * display texts and a progress percent, with no logic or validation.
 */
package com.zalveren.miaolive.model;

/**
 * vip
 */

public class VipInfo {

    private int useridx;

    private int vipLevel;

    private int remainNum;

    private int rechargeAmount;

    private int nextLevel;

    private String content;

    private String amountView;

    private String timeMsg;

    private int type;

    /**
     * A float with no range enforced here.
     */
    private float percent;

    /**
     * amountView and percent have getters but no setters, so reflective deserialization can fill
     * them; otherwise they stay null and 0.0.
     */
    public String getAmountView() {
        return amountView;
    }

    public String getContent() {
        return content;
    }

    public int getNextLevel() {
        return nextLevel;
    }

    public float getPercent() {
        return percent;
    }

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public String getTimeMsg() {
        return timeMsg;
    }

    public int getType() {
        return type;
    }

    public int getUseridx() {
        return useridx;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNextLevel(int nextLevel) {
        this.nextLevel = nextLevel;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public void setTimeMsg(String timeMsg) {
        this.timeMsg = timeMsg;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
