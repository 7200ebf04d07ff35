/*
 * Carries an int live id and a live address string. Until the setters run, they are 0 and null.
 */
package com.zalveren.miaolive.model.event;

public class EventRtmpInfo {

    private int liveId;
    private String liveUrl;

    public int getLiveId() {
        return liveId;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}
