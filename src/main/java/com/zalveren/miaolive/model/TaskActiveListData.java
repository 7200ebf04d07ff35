/*
 * Serializable snapshot of a task-activity list: completion counters, the unlock level, whether a
 * reward can be claimed, the node total, a reset-days count and the nested task beans. Fields are
 * stored and returned as given, so arrays and lists are shared by reference with whoever set or
 * read them.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;
import java.util.List;

public class TaskActiveListData implements Serializable {

    private int completeCount;
    /**
     * A plain int array; nothing in this class ties its length to total or completeCount.
     */
    private int[] completeCountItem;
    //解锁等级
    private int unlocked;
    //是否能领取奖励
    private boolean isReceive;
    //一共有多少个节点任务
    private int total;
    private int resetDays;
    /**
     * A list of lists of TaskActiveBean; Java serialization of this object succeeds only if the
     * list implementations and TaskActiveBean are Serializable too.
     */
    private List<List<TaskActiveBean>> list;

    public int getCompleteCount() {
        return completeCount;
    }

    public int[] getCompleteCountItem() {
        return completeCountItem;
    }

    public List<List<TaskActiveBean>> getList() {
        return list;
    }

    public int getResetDays() {
        return resetDays;
    }

    public int getTotal() {
        return total;
    }

    public int getUnlocked() {
        return unlocked;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public void setCompleteCountItem(int[] completeCountItem) {
        this.completeCountItem = completeCountItem;
    }

    public void setList(List<List<TaskActiveBean>> list) {
        this.list = list;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public void setResetDays(int resetDays) {
        this.resetDays = resetDays;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnlocked(int unlocked) {
        this.unlocked = unlocked;
    }
}
