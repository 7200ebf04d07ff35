/*
 * Describes the reward for one grade: prop name, icon, count and description. The class declares
 * no constructor, so it starts empty and is filled entirely through setters.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class LevelReward implements Serializable {

    private int grade;
    private String propName;
    private int rewardCount;
    private String description;
    private String propIcon;

    public String getDescription() {
        return description;
    }

    public int getGrade() {
        return grade;
    }

    public String getPropIcon() {
        return propIcon;
    }

    public String getPropName() {
        return propName;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setPropIcon(String propIcon) {
        this.propIcon = propIcon;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }
}
