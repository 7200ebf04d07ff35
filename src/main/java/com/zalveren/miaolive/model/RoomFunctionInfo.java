/*
 * Mutable public-field holder for a function type, a show-dot flag and a status. The two-argument
 * constructor leaves status at 0.
 */
package com.zalveren.miaolive.model;

public class RoomFunctionInfo  {
    public int type;
    public boolean isShowDot;
    public int status;

    public RoomFunctionInfo(int type, boolean isShowDot) {
        this.type = type;
        this.isShowDot = isShowDot;
    }

    public RoomFunctionInfo(int type, boolean isShowDot,int status) {
        this.type = type;
        this.isShowDot = isShowDot;
        this.status = status;
    }
}
