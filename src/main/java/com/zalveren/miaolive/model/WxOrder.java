/*
 * Holds an order reply that Gson can fill from JSON. @SerializedName maps snake-case keys such as
 * prepay_id and app_id onto camel-case fields, while amount and code match by field name. Setters
 * let the same fields be filled by hand.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class WxOrder {
    private int amount;
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("app_id")
    private String appId;
    private String code;
    @SerializedName("prepay_id")
    private String prepayId;
    @SerializedName("original_id")
    private String originalId;

    public int getAmount() {
        return amount;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns a boolean rather than the stored string. It is true only when code equals "ok"
     * exactly, so null, "OK" or "fail" all give false.
     */
    public boolean getCode() {
        return "ok".equals(code);
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
