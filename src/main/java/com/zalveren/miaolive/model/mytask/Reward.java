/*
 * Holds a task id, coin amount, status and description from the constructor, plus a cash type that
 * stays 0 until setCashType is called.
 */
package com.zalveren.miaolive.model.mytask;

public class Reward {
    private int taskId;
    private int coin;
    private int cashType;
    private int status;
    private String describe;

    public Reward(int taskId, int coin, int status, String describe) {
        this.taskId = taskId;
        this.coin = coin;
        this.status = status;
        this.describe = describe;
    }

    public int getCashType() {
        return cashType;
    }

    public int getCoin() {
        return coin;
    }

    public String getDescribe() {
        return describe;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * getType and setType alias the task id, the same field as getTaskId; the status is stored but
     * has no getter.
     */
    public int getType() {
        return taskId;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setType(int taskId) {
        this.taskId = taskId;
    }
}
