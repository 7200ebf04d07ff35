/*
 * Records a user id, an anchor id and a long time value for one guard record. The single
 * constructor takes all three values, and setters can change each field afterwards.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class GuardRecordInfo implements Serializable{

    private int userid;
    private int anchorid;
    private long time;

    public GuardRecordInfo(int userid, int anchorid, long time) {
        this.userid = userid;
        this.anchorid = anchorid;
        this.time = time;
    }

    public int getAnchorid() {
        return anchorid;
    }

    public long getTime() {
        return time;
    }

    public int getUserid() {
        return userid;
    }

    public void setAnchorid(int anchorid) {
        this.anchorid = anchorid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
