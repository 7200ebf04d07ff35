/*
 * Describes one entry in the game lobby, filled from JSON whose keys are mapped by
 * @SerializedName. Callers read display and launch details through the getters, and isShow turns
 * the numeric flag into a boolean. Only show, gameId and url have setters.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏大厅游戏信息
 */
public class Game {

    private int gameVersion;
    /**
     * The JSON key "isshow" feeds this int, which isShow interprets.
     */
    @SerializedName(value = "isshow")
    private int show; // 1 显示游戏 0  移除游戏
    private String androidName;  //应用名
    private String iosName;   //应用名
    @SerializedName(value = "gameid")
    private int gameId;
    private String gameName;
    @SerializedName(value = "activity")
    private String launcherActivity;
    @SerializedName(value = "iosurl")
    private String iosUrl;//应用下载的链接地址
    @SerializedName(value = "androidurl")
    private String url;//应用下载的链接地址
    private int orientation; //1竖屏  2横屏
    private String token;//应用启动的token
    @SerializedName(value = "activeName")
    private String eventName;//游戏活动名称
    @SerializedName(value = "activePic")
    private String eventPic;//游戏活动图片
    private int openMode;


    public int getOpenMode() {
        return openMode;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPic() {
        return eventPic;
    }

    public String getToken() {
        return token;
    }

    public String getAndroidName() {
        return androidName;
    }

    public String getGameName() {
        return gameName;
    }

    public int getGameId() {
        return gameId;
    }

    public String getLauncherActivity() {
        return launcherActivity;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getGameVersion() {
        return gameVersion;
    }

    /**
     * Only exactly 1 counts as shown; 0, 2 or any other value reads as hidden.
     */
    public boolean isShow() {
        return show == 1;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
