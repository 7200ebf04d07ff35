/*
 * Holds a room id, user index and rank, either filled from bytes through fillBuffer or created
 * with only a rank.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

//服务器返回实体类
public class HotRank {

    private int roomId;
    private int userIdx;
    private int rank;

    public HotRank() {
    }

    /**
     * Overwrites all three fields from offsets 0, 4 and 8, so one instance can be refilled for
     * each new 12-byte record.
     */
    public void fillBuffer(byte[] data) {
        roomId = ByteUtils.readInt(data, 0);
        userIdx = ByteUtils.readInt(data, 4);
        rank = ByteUtils.readInt(data, 8);
    }

    public int getRank() {
        return rank;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    @Override
    public String toString() {
        return "HotRank{" +
                " roomId=" + roomId +
                ", userIdx=" + userIdx +
                ", rank=" + rank +
                '}';
    }

    public HotRank(int rank) {
        this.rank = rank;
    }
}
