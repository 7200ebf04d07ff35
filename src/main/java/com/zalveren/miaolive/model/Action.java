/*
 * Carries one int code, set once in the constructor and read back through getAction.
 */
package com.zalveren.miaolive.model;

/**
 * Playback action posted on phone call state changes: 1 pauses video, 2 resumes it.
 */
public class Action {

    private int action;

    public Action(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
