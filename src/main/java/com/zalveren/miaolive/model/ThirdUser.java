/*
 * Result of a third-party login, filled through the Gson field mapping; there are no setters.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class ThirdUser {
    private int ret;
    @SerializedName("areaid")
    private int areaId;
    @SerializedName("uidx")
    private int idx;
    private String token;
    private String uid;

    /**
     * Returns the area id as text, so a stored 12 comes back as "12".
     */
    public String getAreaId() {
        return String.valueOf(areaId);
    }

    public int getIdx() {
        return idx;
    }

    public int getRet() {
        return ret;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }
}
