/*
 * Holds two int durations, total and valid, with no units fixed by this class.
 */
package com.zalveren.miaolive.model;

public class SuperTubeKitInfo {

    private int totalDuration;
    private int validDuration;


    public int getTotalDuration() {
        return totalDuration;
    }

    public int getValidDuration() {
        return validDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setValidDuration(int validDuration) {
        this.validDuration = validDuration;
    }
}
