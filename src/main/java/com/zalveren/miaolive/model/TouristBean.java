/*
 * Gson-mapped guest credentials.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TouristBean {

    private int idx;
    private String pwd;
    @SerializedName("areaid")
    private int areaId;

    public int getIdx() {
        return idx;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * True when idx is negative or pwd is null or empty; idx 0 with a non-empty password counts as
     * present.
     */
    public boolean isEmpty(){
        return idx < 0 || TextUtils.isEmpty(pwd);
    }
}
