/*
 * Holds either home-list stop flags or a floating window's picture, link and type.
 * AdInfo(HomeFloatWindow) copies head, url and type into an ad entry.
 */
package com.tg.base.model;

public class HomeFloatWindow {

    /**
     * 首页房间列表随机是否停止悬浮和弹窗
     */
    private int stopFloatWindow = 0;
    private int stopPopWindow = 0;

    /**
     * Sets only the stop flags; head, url and type stay null and 0.
     */
    public HomeFloatWindow(int stopFloatWindow, int stopPopWindow) {
        this.stopFloatWindow = stopFloatWindow;
        this.stopPopWindow = stopPopWindow;
    }

    public int getStopFloatWindow() {
        return stopFloatWindow;
    }

    public int getStopPopWindow() {
        return stopPopWindow;
    }

    private String head;

    private String url;

    private int type;

    public String getHead() {
        return head;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only the window content; both stop flags stay 0.
     */
    public HomeFloatWindow(String head, String url, int type) {
        this.head = head;
        this.url = url;
        this.type = type;
    }
}
