/*
 * Represents one row of a multi-type list; through the MultiItemEntity contract, itemType tells
 * the adapter which layout to use. Each constructor fills a different subset: a title with string
 * contents, a title with a ranked Guard list, or a whole UserInfo. The content and rank getters
 * never return null; they lazily replace a missing value with an empty array or list and keep it.
 */
package com.zalveren.miaolive.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class UserInfoBean implements MultiItemEntity {

    public static final int TITLE = 1;
    public static final int IMPRESSION = 2;
    public static final int INFO = 3;
    public static final int EVALUATION_TITLE = 4;
    public static final int EVALUATION_CONTENT = 5;
    public static final int EMPTY = 6;
    public static final int RATE = 7;
    public static final int RANK = 8;
    public static final int LEVEL = 9;

    public static final String IDX = "IDX";
    private int itemType;
    private String title;
    private String[] content;
    private String headUrl;
    private UserInfo userInfo;
    private List<Guard> rankInfo;


    public UserInfoBean(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Called with no content arguments, varargs passes an empty array. An explicit null is stored
     * as null and later turned into an empty array by getContent.
     */
    public UserInfoBean(int itemType, @NonNull String title, @Nullable String... content) {
        setItemType(itemType);
        setTitle(title);
        setContent(content);
    }

    public UserInfoBean(int itemType, String title, List<Guard> rankInfo) {
        this.title = title;
        this.rankInfo = rankInfo;
        this.itemType = itemType;
    }

    /**
     * Item type 9 is the LEVEL constant.
     */
    public UserInfoBean(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.itemType = 9;
    }

    public String[] getContent() {
        if (content == null) {
            content = new String[]{};
        }
        return content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<Guard> getRankInfo() {
        if (rankInfo == null) {
            rankInfo = new ArrayList<>();
        }
        return rankInfo;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setContent(String... content) {
        this.content = content;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
