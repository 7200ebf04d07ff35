/*
 * Carries a success flag and an error message. Until the setters run, the flag is false and the
 * message is null.
 */
package com.zalveren.miaolive.model.event;

public class EventDismiss {

    private boolean isSuccess;
    private String errMsg;

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setIsSuccess(boolean success) {
        isSuccess = success;
    }
}
