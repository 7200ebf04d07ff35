/*
 * Holds summary data for an anchor's fans group: a flag type, the member count, the group level
 * and the group name, each behind a plain getter and setter with no checks. The group name stays
 * null until it is set.
 */
package com.zalveren.miaolive.model;

public class FansGroupInfo {

    private int flagtype;
    private int fansCount;
    private int fgLevel;
    private String fgGroupName;

    public int getFansCount() {
        return fansCount;
    }

    public String getFgGroupName() {
        return fgGroupName;
    }

    public int getFgLevel() {
        return fgLevel;
    }

    public int getFlagtype() {
        return flagtype;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFgGroupName(String fgGroupName) {
        this.fgGroupName = fgGroupName;
    }

    public void setFgLevel(int fgLevel) {
        this.fgLevel = fgLevel;
    }

    public void setFlagtype(int flagtype) {
        this.flagtype = flagtype;
    }
}
