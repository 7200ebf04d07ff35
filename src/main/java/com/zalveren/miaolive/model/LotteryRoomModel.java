/*
 * Holds one lottery room entry parsed with Gson, each field bound to the JSON key named in its
 * SerializedName annotation, and exposes the fields through plain getters and setters with no
 * checks or derived values.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class LotteryRoomModel {

    /**
     * Keys such as lot_name, reward_count and join_status are snake case in the JSON, so the
     * annotations carry the mapping while the Java fields stay camel case; changing an annotation
     * string changes which key the parser fills the field from.
     */
    @SerializedName("roomid")
    private int roomid;
    @SerializedName("useridx")
    private int useridx;
    @SerializedName("smallPic")
    private String smallPic;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("lot_name")
    private String lotName;
    @SerializedName("countdown")
    private int countdown;
    @SerializedName("reward_count")
    private int rewardCount;
    @SerializedName("join_status")
    private int joinStatus;

    public int getCountdown() {
        return countdown;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public String getLotName() {
        return lotName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public int getRoomid() {
        return roomid;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
