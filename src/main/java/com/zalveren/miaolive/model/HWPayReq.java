/*
 * Payment request data exposed through getters only. Gson's @SerializedName maps short JSON keys
 * such as appid, orderid and returl onto differently named fields.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

/**
 * Description：华为支付请求
 */

public class HWPayReq {

    /**
     * The JSON key appid fills apdId. The Java field can be renamed freely, but changing the
     * annotation value breaks the mapping.
     */
    @SerializedName("appid")
    private String apdId;
    @SerializedName("priid")
    private String privateId;
    @SerializedName("pubid")
    private String publicId;
    @SerializedName("apptype")
    private String serviceCatalog;
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("returl")
    private String returnUrl;
    @SerializedName("salename")
    private String merchantName;
    /**
     * From here on, fields have no annotation, so Gson uses the field names themselves as JSON
     * keys, and renaming any of them changes the expected JSON.
     */
    private String productName;
    private String productDesc;
    private String merchantId;
    private String amount;

    public String getApdId() {
        return apdId;
    }

    public String getPrivateId() {
        return privateId;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getServiceCatalog() {
        return serviceCatalog;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getAmount() {
        return amount;
    }
}
