/*
 * Holds the advertising lists for one response, split into banner, gift, home, room and startup
 * groups, each a list of AdInfo. The constructor fills only the startup list. Every other list
 * stays null until its setter runs, so callers must check for null before using it. The class is
 * Serializable, so serializing it only succeeds if every AdInfo held in these lists can be
 * serialized too.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.AdInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdListData implements Serializable {
    private List<AdInfo> bannerList;
    private List<AdInfo> giftAdList;
    private List<AdInfo> homeAdList;
    private List<AdInfo> homeAdWindow;
    private List<AdInfo> roomAdList;
    private List<AdInfo> roomAdWindow;
    /**
     * This is the one list typed as ArrayList rather than List, both here and in its constructor,
     * getter and setter.
     */
    private ArrayList<AdInfo> startupAdList;

    /**
     * Only the startup list is set here; bannerList, giftAdList and the four other lists start as
     * null.
     */
    public AdListData(ArrayList<AdInfo> startupAdList) {
        this.startupAdList = startupAdList;
    }

    public List<AdInfo> getBannerList() {
        return this.bannerList;
    }

    public List<AdInfo> getGiftAdList() {
        return this.giftAdList;
    }

    public List<AdInfo> getHomeAdList() {
        return this.homeAdList;
    }

    public List<AdInfo> getHomeAdWindow() {
        return this.homeAdWindow;
    }

    public List<AdInfo> getRoomAdList() {
        return this.roomAdList;
    }

    public List<AdInfo> getRoomAdWindow() {
        return this.roomAdWindow;
    }

    /**
     * The list itself is returned, not a copy, so changes the caller makes show up in this object.
     */
    public ArrayList<AdInfo> getStartupAdList() {
        return this.startupAdList;
    }

    public void setBannerList(List<AdInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setGiftAdList(List<AdInfo> giftAdList) {
        this.giftAdList = giftAdList;
    }

    public void setHomeAdList(List<AdInfo> homeAdList) {
        this.homeAdList = homeAdList;
    }

    public void setHomeAdWindow(List<AdInfo> homeAdWindow) {
        this.homeAdWindow = homeAdWindow;
    }

    public void setRoomAdList(List<AdInfo> roomAdList) {
        this.roomAdList = roomAdList;
    }

    public void setRoomAdWindow(List<AdInfo> roomAdWindow) {
        this.roomAdWindow = roomAdWindow;
    }

    public void setStartupAdList(ArrayList<AdInfo> startupAdList) {
        this.startupAdList = startupAdList;
    }
}
