/*
 * Holds a region name and its number for an index-bar list. setTop returns the entry, so an entry
 * can be built and pinned in one expression.
 */
package com.zalveren.miaolive.model;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * Region entry sorted by pinyin through the base class BaseIndexPinyinBean; entries pinned to the top skip the
 * pinyin step.
 */
public class GloalRoam extends BaseIndexPinyinBean {

    private String gloalName;
    private String gloalNum;
    /**
     * Separate from the base class's own data; set only through setPinyin.
     */
    private String pinyin;
    private boolean isTop;

    public GloalRoam(String gloalName, String gloalNum) {
        this.gloalName = gloalName;
        this.gloalNum = gloalNum;
    }

    public String getGloalName() {
        return gloalName;
    }

    public String getGloalNum() {
        return gloalNum;
    }

    public String getPinyin() {
        return pinyin;
    }

    /**
     * Returns gloalName in both branches, so an empty or null name gives that same empty or null
     * target.
     */
    @Override
    public String getTarget() {
        if (TextUtils.isEmpty(gloalName)) {
            return getGloalName();
        }
        return gloalName;
    }

    /**
     * isTop starts false, so every entry needs pinyin unless setTop(true) has been called.
     */
    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setGloalName(String gloalName) {
        this.gloalName = gloalName;
    }

    public void setGloalNum(String gloalNum) {
        this.gloalNum = gloalNum;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Returns this for chaining, as in new GloalRoam(name, num).setTop(true).
     */
    public GloalRoam setTop(boolean top) {
        isTop = top;
        return this;
    }
}
