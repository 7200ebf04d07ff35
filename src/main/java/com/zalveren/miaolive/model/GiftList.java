/*
 * Holds a gift list, three HomeTab lists and a grade. It has no setters or constructor arguments,
 * so its package-private fields are set only from within the package or by reflection.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.HomeTab;

import java.util.List;

/**
 * Desc: 礼物分类信息
 */
public class GiftList {
    List<Gift> giftList;
    List<HomeTab> tabList;
    List<HomeTab> jyTabList;
    List<HomeTab> voiceTabList;
    int grade;

    public List<Gift> getGiftList() {
        return giftList;
    }

    public int getGrade() {
        return grade;
    }

    public List<HomeTab> getJyTabList() {
        return jyTabList;
    }

    public List<HomeTab> getTabList() {
        return tabList;
    }

    public List<HomeTab> getVoiceTabList() {
        return voiceTabList;
    }
}
