/*
 * Decodes a user's experience snapshot from a byte buffer holding four ints at offsets 0, 4, 8 and
 * 12: user index, grade level, current experience and the experience of the next level.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

/**
 * 用户经验模型
 */
public class ExperienceInfo {

    // 用户索引
    private int userIdx;
    // 用户等级
    private int gradeLevel;
    // 当前经验值
    private int curExp;
    // 下级经验值
    private int nextExp;

    // 等级是否升级
    private boolean isUpLevel;

    public ExperienceInfo(byte[] bytes) {
        userIdx = ByteUtils.readInt(bytes, 0);
        gradeLevel = ByteUtils.readInt(bytes, 4);
        curExp = ByteUtils.readInt(bytes, 8);
        nextExp = ByteUtils.readInt(bytes, 12);
    }

    public int getCurExp() {
        return curExp;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public int getNextExp() {
        return nextExp;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public boolean isUpLevel() {
        return isUpLevel;
    }

    /**
     * The level-up flag does not come from the buffer; it stays false until a caller sets it here.
     */
    public void setUpLevel(boolean upLevel) {
        isUpLevel = upLevel;
    }
}
