/*
 * Holds two int fields, anchorIdx and second, tagged with Struct indexes 0 and 1, and exposes them
 * through plain getters and setters.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

public class PkCrit {

    @Struct(index = 0)
    private int anchorIdx;
    @Struct(index = 1)
    private int second;

    public int getAnchorIdx() {
        return anchorIdx;
    }

    public int getSecond() {
        return second;
    }

    public void setAnchorIdx(int anchorIdx) {
        this.anchorIdx = anchorIdx;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
