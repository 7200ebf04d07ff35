/*
 * Plain mutable holder for one task node: a completion number, a previous-state code and the two
 * task beans described below. Each is set and read through its own accessor with no checks, and
 * either bean stays null until its setter is called.
 */
package com.zalveren.miaolive.model;

/**
 * 一个节点任务中，可能存在两个任务，一个是普通，一个是豪华
 */
public class TaskActiveItem {
    private int completeNum;
    private int preState;
    private TaskActiveBean taskLuxury;
    private TaskActiveBean taskNormal;

    public int getCompleteNum() {
        return completeNum;
    }

    public int getPreState() {
        return preState;
    }

    public TaskActiveBean getTaskLuxury() {
        return taskLuxury;
    }

    public TaskActiveBean getTaskNormal() {
        return taskNormal;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public void setPreState(int preState) {
        this.preState = preState;
    }

    public void setTaskLuxury(TaskActiveBean taskLuxury) {
        this.taskLuxury = taskLuxury;
    }

    public void setTaskNormal(TaskActiveBean taskNormal) {
        this.taskNormal = taskNormal;
    }
}
