/*
 * Carries a single result flag, fixed in the constructor; false means the check did not succeed.
 */
package com.zalveren.miaolive.model;

/**
 * Posted by the last step of the manual identity check; flag true means it succeeded.
 */
public class HuManAuthSuccessInfo {

    private boolean flag;

    public HuManAuthSuccessInfo(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
