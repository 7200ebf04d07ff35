/*
 * Holds one customer contact entry, with id, name, line, qq and weixin values as Gson reads them.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class CustomContact {
    private int id;
    /**
     * line has a getter but no setter, so only deserialization fills it.
     */
    private String line;
    private String name;
    private String qq;
    /**
     * Maps the JSON key weixin onto weiXin.
     */
    @SerializedName("weixin")
    private String weiXin;

    public int getId() {
        return id;
    }

    public String getLine() {
        return line;
    }

    public String getName() {
        return name;
    }

    public String getQq() {
        return qq;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setWeiXin(String weiXin) {
        this.weiXin = weiXin;
    }
}
