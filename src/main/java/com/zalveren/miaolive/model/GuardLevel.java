/*
 * Carries one user's guard level and remaining hours as three ints, built empty for setters or
 * parsed from a 12-byte buffer.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.struct.Struct;

import java.io.Serializable;

public class GuardLevel implements Serializable {
    @Struct(index = 0)
    private int useridx;
    @Struct(index = 1)
    private int guardLevel;
    @Struct(index = 2)
    private int remainhours;

    public GuardLevel() {
    }

    public int getGuardLevel() {
        return guardLevel;
    }

    public int getRemainhours() {
        return remainhours;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    public void setRemainhours(int remainhours) {
        this.remainhours = remainhours;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public GuardLevel(byte[] data) {
        useridx = ByteUtils.readInt(data, 0);
        guardLevel = ByteUtils.readInt(data, 4);
        remainhours = ByteUtils.readInt(data, 8);
    }

}
