/*
 * One ranking menu entry holding an icon, a link URL and a title. All three are strings set and
 * read through plain accessors, and nothing validates or defaults them, so unset fields stay null.
 */
package com.zalveren.miaolive.model;

public class RankingMenu {
    /**
     * icon : string
     * linkUrl : string
     * title : string
     */

    private String icon;
    private String linkUrl;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
