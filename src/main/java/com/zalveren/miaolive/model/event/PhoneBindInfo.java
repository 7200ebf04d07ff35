/*
 * Holds whether a phone is bound and its number, filled either through setters or by decoding a
 * byte buffer.
 */
package com.zalveren.miaolive.model.event;

import com.zalveren.miaolive.util.ByteUtils;

public class PhoneBindInfo {

    private boolean isBind;
    private String phoneNum;

    public PhoneBindInfo() {
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Buffer layout is an int flag at offset 0, where only the value 1 means bound, followed by a
     * 12-byte phone string at offset 4.
     */
    public PhoneBindInfo(byte[] buffer) {
        isBind = (ByteUtils.readInt(buffer, 0) == 1) ? true : false;
        phoneNum = ByteUtils.readString(buffer, 4, 12);
    }
}
