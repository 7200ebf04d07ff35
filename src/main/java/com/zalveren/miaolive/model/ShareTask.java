/*
 * Holds share-task progress: how many shares are done, the total required, a result code and the
 * time at which sharing is next allowed.
 */
package com.zalveren.miaolive.model;

public class ShareTask {

    /**
     * nextShareTime : 86400      //多少秒后可分享
     * result ：： 1===1个活动任务 2==多个活动任务
     * sharedCount : 0   //当前已完成次数
     * totalCount : 20  //总共完成次数
     */

    private long nextShareTime;
    private int result;
    private int sharedCount;
    private int totalCount;

    /**
     * Returns an absolute wall-clock time in milliseconds, not the seconds passed to the setter,
     * so compare it with System.currentTimeMillis().
     */
    public long getNextShareTime() {
        return nextShareTime;
    }

    public int getResult() {
        return result;
    }

    public int getSharedCount() {
        return sharedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Turns a delay in seconds into an absolute time by adding the current clock. For example,
     * 86400 with the clock at T stores T + 86,400,000. The multiplication is done in int before
     * widening to long, so the value stays exact only up to 2,147,483 seconds.
     */
    public void setNextShareTime(int nextShareTime) {
        this.nextShareTime = nextShareTime * 1000 + System.currentTimeMillis();
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSharedCount(int sharedCount) {
        this.sharedCount = sharedCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
