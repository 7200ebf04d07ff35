/*
 * Process-wide singleton holding guest login data: area id, index, password, and flags for guest
 * mode and account binding. Nothing here persists the values; every caller of getInstance reads
 * and mutates the same object.
 */
package com.zalveren.miaolive.model;

public class Tourist {
    private static Tourist tourist;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static Tourist getInstance() {
        if (tourist == null) {
            synchronized (Tourist.class) {
                if (tourist == null) {
                    tourist = new Tourist();
                }
            }
        }
        return tourist;
    }

    private int areaid;
    private int idx;
    private String pwd;
    private boolean isTourist;
    private boolean isBind;

    public int getAreaid() {
        return areaid;
    }

    public int getIdx() {
        return idx;
    }

    public String getPwd() {
        return pwd;
    }

    public boolean isTourist() {
        return isTourist;
    }

    public void setTourist(boolean tourist) {
        isTourist = tourist;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setAreaid(int areaid) {
        this.areaid = areaid;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
