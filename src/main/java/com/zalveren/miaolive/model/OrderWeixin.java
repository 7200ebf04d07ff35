/*
 * Read-only holder of the pay request fields, each with only a getter, all kept as strings without
 * any parsing.
 */
package com.zalveren.miaolive.model;

/**
 * A WeChat Pay order created by the server: the merchant id, the prepay id and the signed nonce
 * and time stamp of the pay request.
 */
public class OrderWeixin {

    private String mchId;
    private String payId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPayId() {
        return payId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
