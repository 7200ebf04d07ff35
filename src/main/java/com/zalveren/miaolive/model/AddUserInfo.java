/*
 * Holds a user name, password and creation time. Instances sort by creation time in ascending
 * order.
 */
package com.zalveren.miaolive.model;

import androidx.annotation.NonNull;

public class AddUserInfo implements Comparable<AddUserInfo> {
    private long createTime;
    private String pwd;
    private String user;

    /**
     * The primitive field is boxed here so that compareTo can use Long.compareTo.
     */
    public Long getCreateTime() {
        return Long.valueOf(this.createTime);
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

    /**
     * Sorting puts the oldest createTime first, for example 100 before 250; equal times compare as
     * 0, so duplicates keep no set order.
     */
    @Override
    public int compareTo(@NonNull AddUserInfo addUserInfo) {
        return getCreateTime().compareTo(addUserInfo.getCreateTime());
    }
}
