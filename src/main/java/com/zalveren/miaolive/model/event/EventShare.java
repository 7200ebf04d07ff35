/*
 * Carries the channel a share targets and its outcome. The type is set on creation or later, and
 * the result stays null until one of the setters records success, failure or cancel.
 */
package com.zalveren.miaolive.model.event;

public class EventShare {

    public enum ShareType {
        QQ_ZONE, QQ_SESSION, FACEBOOK, WEIBO, WECHAT, LINE
    }

    public enum ShareStatus {
        SUCCESS, FAIL, CANCEL
    }

    private ShareStatus result;

    private ShareType type;


    public EventShare(ShareType type) {
        this.type = type;
    }

    public EventShare() {

    }

    public ShareStatus getResult() {
        return result;
    }

    public ShareType getType() {
        return type;
    }

    /**
     * A null result, meaning no outcome has been recorded yet, counts as not successful.
     */
    public boolean isSuccess() {
        return result == ShareStatus.SUCCESS;
    }

    public void setCancel() {
        setResult(ShareStatus.CANCEL);
    }

    public void setFail() {
        setResult(ShareStatus.FAIL);
    }

    public void setResult(ShareStatus result) {
        this.result = result;
    }

    public void setSuccess() {
        setResult(ShareStatus.SUCCESS);
    }

    public void setType(ShareType type) {
        this.type = type;
    }
}
