/*
 * Carries a single integer index called superIdx, with a getter and a setter.
 */
package com.zalveren.miaolive.model;

public class AnchorSendPushInfo {
    private int superIdx;

    public int getSuperIdx() {
        return this.superIdx;
    }

    public void setSuperIdx(int superIdx) {
        this.superIdx = superIdx;
    }
}
