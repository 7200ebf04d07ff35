/*
 * Read-only holder of the order fields, each with only a getter.
 */
package com.zalveren.miaolive.model;

/**
 * An Alipay order created by the server, with the fields of the signed order string.
 */
public class OrderAlipay {

    /**
     * The getter names follow the field names as they stand, so getSeller_id and getNotify_url
     * return seller_id and notify_url.
     */
    private String partner;
    private String seller_id;
    private String orderId;
    private String subject;
    private String body;
    /**
     * Kept as text; nothing here parses or formats the amount.
     */
    private String price;
    private String notify_url;
    private String sign;

    public String getBody() {
        return body;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPartner() {
        return partner;
    }

    public String getPrice() {
        return price;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public String getSign() {
        return sign;
    }

    public String getSubject() {
        return subject;
    }
}
