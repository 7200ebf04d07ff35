/*
 * Holds an order response parsed with Gson, where orderid maps to orderId; isOk is true only when
 * code equals the exact, case-sensitive string ok, so a null code gives false.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class MiniprogramOrder {

    private String code;
    @SerializedName("orderid")
    private String orderId;
    private String path;
    private int amount;
    private String userName;


    public boolean isOk(){
        return "ok".equals(code);
    }


    public int getAmount() {
        return amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }
}
