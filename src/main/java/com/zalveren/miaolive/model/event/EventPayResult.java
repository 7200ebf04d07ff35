/*
 * Mutable event built with the two setters; a fresh instance reads as a failure with a null
 * message until setSuccess(true) is called.
 */
package com.zalveren.miaolive.model.event;

/**
 * Result of a payment, posted by the payment SDK callbacks. A success leaves msg unset.
 */
public class EventPayResult {

    private boolean success;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
