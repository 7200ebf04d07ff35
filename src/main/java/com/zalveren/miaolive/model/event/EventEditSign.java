/*
 * Carries a sign string and a success flag. Until the setters run, the string is null and the flag
 * is false.
 */
package com.zalveren.miaolive.model.event;

public class EventEditSign {

    private boolean isSuccess;
    private String sign;

    public String getSign() {
        return sign;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
