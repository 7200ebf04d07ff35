/*
 * Holds the anchor room list that HotAnchorData returns directly, so a null roomList reaches those
 * callers.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.Anchor;

import java.util.List;

/**
 * RecommendedAnchor
 */
public class HotRecAnchor {

    private List<Anchor> roomList;

    public List<Anchor> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<Anchor> roomList) {
        this.roomList = roomList;
    }
}
