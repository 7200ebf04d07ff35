/*
 * Bundles the inviting anchor index, invitation type, live id and live key in one value object.
 */
package com.zalveren.miaolive.model;

public class InviteLiveInfo {

    private int inviteIdx;//主播IDX
    private int inviteType;//邀请类型
    private int liveId;//LiveID
    private String liveKey;//LiveKey

    /**
     * All four values are stored as given, without checks; liveKey may be null or empty, and
     * setters can replace each value later.
     */
    public InviteLiveInfo(int inviteIdx, int inviteType, int liveId, String liveKey) {
        this.inviteIdx = inviteIdx;
        this.inviteType = inviteType;
        this.liveId = liveId;
        this.liveKey = liveKey;
    }

    public int getInviteIdx() {
        return inviteIdx;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveKey() {
        return liveKey;
    }

    public void setInviteIdx(int inviteIdx) {
        this.inviteIdx = inviteIdx;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }
}
