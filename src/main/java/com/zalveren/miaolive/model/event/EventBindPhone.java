/*
 * Carries one tip string, which is given at construction and can be replaced through its setter.
 */
package com.zalveren.miaolive.model.event;

public class EventBindPhone {

    private String messageTip;

    public EventBindPhone(String tip) {
        this.messageTip = tip;
    }

    public String getMessageTip() {
        return messageTip;
    }

    public void setMessageTip(String messageTip) {
        this.messageTip = messageTip;
    }
}
