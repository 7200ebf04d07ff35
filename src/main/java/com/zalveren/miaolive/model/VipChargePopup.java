/*
 * Holds a VIP push message laid out by Struct annotations: an int type at index 0, then chargeinfo
 * at index 1 with a declared length of 128.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

import java.io.Serializable;

/**
 * VIP推送
 */

public class VipChargePopup implements Serializable {

    @Struct(index = 0)
    private int type;

    @Struct(index = 1, length = 128)
    private String chargeinfo;

    public String getChargeinfo() {
        return chargeinfo;
    }

    public int getType() {
        return type;
    }

    public void setChargeinfo(String chargeinfo) {
        this.chargeinfo = chargeinfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
