/*
 * Carries an int level and a stop flag. The one-argument constructor leaves stop false, and both
 * values can be changed later through setters.
 */
package com.zalveren.miaolive.model.event;

/**
 * 进入q-troom 隐身消息
 */
public class EnterRoom39 {

    private int level;
    private boolean stop;

    public EnterRoom39(int level) {
        this.level = level;
    }

    public EnterRoom39(int level, boolean stop) {
        this.level = level;
        this.stop = stop;
    }

    public int getLevel() {
        return level;
    }

    public boolean isStop() {
        return stop;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
    }
}
