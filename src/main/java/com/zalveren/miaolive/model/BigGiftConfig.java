/*
 * Holds large-gift settings. The config and path fields map to the JSON keys configNew and
 * pathNew, and version and giftRange use their own names.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

public class BigGiftConfig {

    @SerializedName("configNew")
    private String config;
    @SerializedName("pathNew")
    private String path;
    private int version;
    private String[] giftRange;

    public String getConfig() {
        return config;
    }

    public String[] getGiftRange() {
        return giftRange;
    }

    public String getPath() {
        return path;
    }

    public int getVersion() {
        return version;
    }
}
