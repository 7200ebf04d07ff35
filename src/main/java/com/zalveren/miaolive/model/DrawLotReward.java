/*
 * Holds the reward callback for one lottery: the user index, the lottery id and the reward status,
 * marked with Struct indexes 0, 1 and 2 in that order.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

//抽奖奖励回调
public class DrawLotReward {
    //用户ID
    @Struct(index = 0)
    private int userIdx;

    //抽奖id 唯一标识
    @Struct(index = 1)
    private long lotId;
    //抽奖奖励状态
    @Struct(index = 2)
    private int status;

    public long getLotId() {
        return lotId;
    }

    public int getStatus() {
        return status;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setLotId(long lotId) {
        this.lotId = lotId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
