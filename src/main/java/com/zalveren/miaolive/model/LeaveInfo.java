/*
 * Parses room-leave statistics from a 28-byte buffer of seven ints in 4-byte steps and exposes
 * them through getters. Only fromIdx can be changed after parsing.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

/**
 * 用户离开房间信息统计
 */
public class LeaveInfo implements Serializable {

    private int fromIdx; // 用户ID，可判断是否为增高球
    private int anchorId;// 主播ID
    private int validTime; // 直播的有效时间/秒（高于2min为计算有效）
    private int crashCount; // 崩溃数
    private int giftCount; // 收礼数
    private int userCount; // 新增用户
    private int liveTime; // 直播时长/秒

    /**
     * Offsets run from 0 to 24 in field order, so inserting a field shifts every later offset.
     * validTime and liveTime are in seconds, as the field comments say.
     */
    public LeaveInfo(byte[] data) {
        fromIdx = ByteUtils.readInt(data, 0);
        anchorId = ByteUtils.readInt(data, 4);
        validTime = ByteUtils.readInt(data, 8);
        crashCount = ByteUtils.readInt(data, 12);
        giftCount = ByteUtils.readInt(data, 16);
        userCount = ByteUtils.readInt(data, 20);
        liveTime = ByteUtils.readInt(data, 24);
    }

    public int getAnchorId() {
        return anchorId;
    }

    public int getCrashCount() {
        return crashCount;
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int getLiveTime() {
        return liveTime;
    }

    public int getUserCount() {
        return userCount;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setFromIdx(int fromIdx) {
        this.fromIdx = fromIdx;
    }

}
