/*
 * Holds a saved login entry: the account identifiers, display name and photo, the password, the
 * login type and the time of the last login. All fields are plain values with getters and setters.
 * currentLogin marks the active entry, and nothing in this class keeps that flag unique across
 * several entries.
 */
package com.zalveren.miaolive.model;

public class SimpleUser {
    private String uid;//	String	手机号码
    private String nickName;//	String	昵称
    private String headPhoto;//	String	头像
    private String password;//	String	密码
    private boolean currentLogin;//	boolean	是否当前登陆账号
    /**
     * idx is separate from uid: uid is the string identifier, while idx is the numeric user index
     * used as the int id.
     */
    private int idx;//	int	用户IDX
    private int loginType;//	int	登陆类型
    private long time;//最近登录时间


    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getIdx() {
        return idx;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public long getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public boolean isCurrentLogin() {
        return currentLogin;
    }

    public void setCurrentLogin(boolean currentLogin) {
        this.currentLogin = currentLogin;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
