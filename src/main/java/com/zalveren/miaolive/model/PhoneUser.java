/*
 * Read-only user record mapped by Gson, where areaid, uIdx, nickName, pwd and uId name the JSON
 * keys and phone keeps its own name; no setters exist.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class PhoneUser {

    @SerializedName("areaid")
    private int areaId;

    @SerializedName("uIdx")
    private int idx;

    @SerializedName("nickName")
    private String nickname;

    @SerializedName("pwd")
    private String password;

    private String phone;

    @SerializedName("uId")
    private String userId;

    /**
     * Returns the int as text, so 86 becomes "86" and an unset field gives "0".
     */
    public String getAreaId() {
        return String.valueOf(areaId);
    }

    public int getIdx() {
        return idx;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }
}
