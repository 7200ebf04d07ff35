/*
 * Holds one activity entry, with id, name, icon, link, html and jump type, and can convert such an
 * entry into an AdInfo.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.AdInfo;

public class RoomActive {
    private String html;
    private String icon;
    private int id;
    private int jumpType;
    private String link;
    private String name;

    public String getHtml() {
        return html;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    /**
     * Reads from the argument, not from this. The icon becomes the image URL and jumpType becomes
     * the type; html is not carried over.
     */
    public AdInfo reverseAdInfo(RoomActive roomActive) {
        AdInfo adInfo = new AdInfo();
        adInfo.setId(roomActive.getId());
        adInfo.setName(roomActive.getName());
        adInfo.setImageUrl(roomActive.getIcon());
        adInfo.setLink(roomActive.getLink());
        adInfo.setType(roomActive.getJumpType());
        return adInfo;
    }
}
