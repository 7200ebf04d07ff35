/*
 * A mutable holder for one recharge order's identifiers, receipt and quantity, filled through
 * setters and read through getters with no checks; strings that are never set read as null.
 */
package com.zalveren.miaolive.googleRecharge;

public class RechargeOrderInfo {
    private String orderId;
    private String productId;
    private String purchaseToken;
    private String signature;
    private String receiptData;
    /**
     * A primitive int, so it reads 0 until setQuantity runs; zero or negative values are stored as
     * given.
     */
    private int quantity;

    public String getOrderId() {
        return this.orderId;
    }

    public String getReceiptData() {
        return this.receiptData;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getProductId() {
        return this.productId;
    }

    /**
     * Each setter overwrites its field outright, so a later call replaces the earlier value, even
     * with null.
     */
    public void setOrderId(String str) {
        this.orderId = str;
    }

    public void setReceiptData(String str) {
        this.receiptData = str;
    }

    public void setPurchaseToken(String str) {
        this.purchaseToken = str;
    }

    public void setSignature(String str) {
        this.signature = str;
    }

    public void setQuantity(int i) {
        this.quantity = i;
    }

    public void setProductId(String str) {
        this.productId = str;
    }

    // The value is accepted but not stored.
    public void setUnused(String str) {
    }
}
