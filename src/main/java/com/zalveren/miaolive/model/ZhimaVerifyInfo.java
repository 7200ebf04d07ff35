/*
 * Plain holder for two strings, bizNo and zimId, each with a getter and a setter.
 */
package com.zalveren.miaolive.model;

public class ZhimaVerifyInfo {
    private String bizNo;
    private String zimId;

    public String getBizNo() {
        return bizNo;
    }

    public String getZimId() {
        return zimId;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setZimId(String zimId) {
        this.zimId = zimId;
    }
}
