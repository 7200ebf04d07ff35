/*
 * Holds app-wide configuration: big-gift settings, a game list, the gift version, a mount list, an
 * IP string, live and speak configs, and VR room themes. Only the theme list can be changed
 * through a method in this class. All other fields are read-only here and stay at their defaults,
 * null or 0, unless they are set from outside these methods.
 */
package com.zalveren.miaolive.model;

import java.util.List;

public class AppConfig {
    private BigGiftConfig bigGift;
    private List<Game> gameCenter;
    private int giftVer;
    private List<String> homeMountConfig;
    private String ip;
    private List<BaseConfig> liveConfig;
    private List<BaseConfig> speakConfig;
    private List<VrRoomThemeBean> vrRoomThemeList;

    public BigGiftConfig getBigGift() {
        return this.bigGift;
    }

    public List<Game> getGameCenter() {
        return this.gameCenter;
    }

    public int getGiftVer() {
        return this.giftVer;
    }

    public String getIp() {
        return this.ip;
    }

    public List<BaseConfig> getLiveConfig() {
        return this.liveConfig;
    }

    /**
     * Returns the homeMountConfig field, even though the getter is named getMyMountList.
     */
    public List<String> getMyMountList() {
        return this.homeMountConfig;
    }

    public List<BaseConfig> getSpeakConfig() {
        return this.speakConfig;
    }

    public List<VrRoomThemeBean> getVrRoomThemeList() {
        return this.vrRoomThemeList;
    }

    /**
     * This is the one setter in the class.
     */
    public void setVrRoomThemeList(List<VrRoomThemeBean> vrRoomThemeList) {
        this.vrRoomThemeList = vrRoomThemeList;
    }
}
