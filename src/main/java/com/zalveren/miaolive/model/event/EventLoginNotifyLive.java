/*
 * Carries a single flag that is false until setIsNotifyLive changes it.
 */
package com.zalveren.miaolive.model.event;

public class EventLoginNotifyLive {

    private boolean isNotifyLive;

    public boolean isNotifyLive() {
        return isNotifyLive;
    }

    public void setIsNotifyLive(boolean isNotifyLive) {
        this.isNotifyLive = isNotifyLive;
    }
}
