/*
 * Describes one entry of a list: a title, a drawable icon, a numeric type taken from the TYPE
 * constants, and optionally a background drawable and a VIP day count. Callers build it through
 * one of two constructors and adjust it with setters, while getItemType reports the same view type
 * for every entry regardless of its type field.
 */
package com.zalveren.miaolive.model;

import androidx.annotation.DrawableRes;

import com.tg.base.base.ItemTypeProvider;

import java.io.Serializable;

public class MeItem implements Serializable, ItemTypeProvider {
    /**
     * Type codes run from 1 to 15 and are stored in the type field; nothing in this class reads
     * them, so they only distinguish entries for whatever code checks getType.
     */
    public static final int TYPE_VIP = 1;
    public static final int TYPE_GUARD = 2;
    public static final int TYPE_ME_VIP = 3;
    public static final int TYPE_ANCHOR = 4;
    public static final int TYPE_GAME = 5;
    public static final int TYPE_ANCHOR_MANAGER = 6;
    public static final int TYPE_CONTACT_ME = 7;
    public static final int TYPE_SETTING = 8;
    public static final int TYPE_BEAUTY_SETTING = 9;
    public static final int TYPE_LOTTERY_MANAGER = 10;
    public static final int TYPE_SUB = 11;
    public static final int TYPE_SHORT = 12;
    public static final int TYPE_MOUNT = 13;
    /**
     * 守护
     */
    public static final int TYPE_FANS_GUARD = 14;
    /**
     * 贡献榜
     */
    public static final int TYPE_FANS_DEDICATION = 15;
    String title;
    @DrawableRes
    int iconId;
    int type;
    @DrawableRes
    int backResId;
    int vipDay;

    public MeItem(String title, @DrawableRes int iconId, int type) {
        this.title = title;
        this.iconId = iconId;
        this.type = type;
    }

    public int getBackResId() {
        return backResId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getVipDay() {
        return vipDay;
    }

    public void setBackResId(int backResId) {
        this.backResId = backResId;
    }

    public void setIconId(@DrawableRes int iconId) {
        this.iconId = iconId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVipDay(int vipDay) {
        this.vipDay = vipDay;
    }

    /**
     * Unlike the first constructor, this one also sets backResId; entries built with the first
     * keep backResId at 0, and both leave vipDay at 0 until setVipDay is called.
     */
    public MeItem(String title, int iconId, int type, @DrawableRes int backResId) {
        this.title = title;
        this.iconId = iconId;
        this.type = type;
        this.backResId = backResId;
    }

    @Override
    public int getItemType() {
        return 0;
    }

}
