/*
 * Holds a task id, coin amount, cash type and task status passed in together.
 */
package com.zalveren.miaolive.model.mytask;

public class Accomplish {
    private int taskId;
    private int coin;
    private int cashType;
    private int nTask_status;

    public Accomplish(int taskId, int coin, int cashType, int nTask_status) {
        this.taskId = taskId;
        this.coin = coin;
        this.cashType = cashType;
        this.nTask_status = nTask_status;
    }

    public int getCashType() {
        return cashType;
    }

    public int getCoin() {
        return coin;
    }

    /**
     * getType and setType read and write the task id; the stored status has no accessor at all.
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

    public void setType(int taskId) {
        this.taskId = taskId;
    }
}
