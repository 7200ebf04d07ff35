package com.zalveren.miaolive.model;

import androidx.annotation.NonNull;

/**
 * Login entry ordered by creation time through compareTo, so sorting a list of these puts the
 * oldest first.
 */
public class AddUserInfo implements Comparable<AddUserInfo> {
    private long createTime;
    private String pwd;
    private String user;

    /**
     * The long time is cut to int, so values above Integer.MAX_VALUE wrap; a millisecond timestamp
     * such as 1700000000000 does not fit and gives a wrapped, possibly negative result.
     */
    public Integer getCreateTime() {
        return Integer.valueOf((int) this.createTime);
    }

    public String getPwd() {
        return this.pwd;
    }

    public String getUser() {
        return this.user;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public int compareTo(@NonNull AddUserInfo addUserInfo) {
        // Compares the truncated int values, so two times that differ by a multiple of 2^32
        // compare as equal and wrapped values can sort out of true order.
        return getCreateTime().compareTo(addUserInfo.getCreateTime());
    }
}
