/*
 * Read-only holder: each private field has only a getter, so an unset string reads as null and an
 * unset state as 0.
 */
package com.zalveren.miaolive.model;

/**
 * An activity in the discovery list (/living/Active). State 2 means it is running.
 */
public class ActiveData {

    private String name;
    private String picture;
    /**
     * 0 when absent, which is not 2, so the activity counts as not running.
     */
    private int state;
    private String stateName;
    private String activeURL;

    public String getActiveURL() {
        return activeURL;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public int getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }
}
