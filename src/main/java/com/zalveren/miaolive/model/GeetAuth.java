/*
 * Mutable bean carrying a phone number, a numeric and a string user identifier, a globalRoam
 * string and an int send type. Every setter stores its argument unchanged, with no validation, so
 * null strings pass through to the getters.
 */
package com.zalveren.miaolive.model;

public class GeetAuth {
    private String phoneNum;
    private int userIdx;
    private String userId;
    /**
     * Stored as text, not a number or flag, and returned as given.
     */
    private String globalRoam;
    private int sendType;

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getGlobalRoam() {
        return globalRoam;
    }

    public void setGlobalRoam(String globalRoam) {
        this.globalRoam = globalRoam;
    }
}
