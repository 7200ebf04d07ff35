/*
 * Holds one task entry: ids, icon, description, prop id, target number, unlock value, completion
 * status, reward and task type. It is Serializable with only primitive and String fields, so it
 * can be placed in an Intent or Bundle as it is. Every getter returns its field unchanged.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class TaskActiveBean implements Serializable {

    private int id;
    private int taskid;
    private String icon;
    private String description;
    private int propId;
    private int targetNum;
    private int unlock;
    private int status;//任务完成状态 0=未完成 1=已完成
    private int rewardType;//奖励类型 1=成长值 2=返点
    /**
     * Read this together with rewardType, because the same number counts growth value or rebate
     * points depending on that type.
     */
    private int rewardCount;//奖励成长值/返点数
    private int taskType;//任务类型


    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getPropId() {
        return propId;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public int getRewardType() {
        return rewardType;
    }

    /**
     * Returns the raw int. Only 0 and 1 have a meaning in the field's note, and any other value
     * passes through unchanged.
     */
    public int getStatus() {
        return status;
    }

    public int getTargetNum() {
        return targetNum;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getTaskid() {
        return taskid;
    }

    public int getUnlock() {
        return unlock;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPropId(int propId) {
        this.propId = propId;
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

    public void setTargetNum(int targetNum) {
        this.targetNum = targetNum;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    public void setUnlock(int unlock) {
        this.unlock = unlock;
    }

}
