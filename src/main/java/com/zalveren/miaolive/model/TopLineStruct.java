/*
 * Mutable Serializable holder for one top-line message: its text, chat type, hide and open flags,
 * a coin amount, target room and server, sender index, an id, a next-cost value, a photo reference
 * and a room name. Every field is an int or a String, so default Java serialization covers all of
 * them without custom code.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

public class TopLineStruct implements Serializable {
    private String content;
    /**
     * Starts at -1 rather than 0, so an object whose chat type was never set can be told apart
     * from one set to 0.
     */
    private int chatType = -1;
    private int isHide;
    private int coins;
    private int roomId;
    private int isOpen;
    private int serverId;
    private int fromidx;
    private int id;
    private int nextCost;
    private String szPhoto;
    private String roomName;

    /**
     * Leaves every field at its default (null for strings, 0 for ints, -1 for chatType) until the
     * setters run.
     */
    public TopLineStruct() {
    }

    public int getChatType() {
        return this.chatType;
    }

    public int getCoins() {
        return this.coins;
    }

    public String getContent() {
        return this.content;
    }

    public int getFromidx() {
        return this.fromidx;
    }

    public int getId() {
        return this.id;
    }

    public int getIsHide() {
        return this.isHide;
    }

    public int getIsOpen() {
        return this.isOpen;
    }

    public int getNextCost() {
        return this.nextCost;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public int getServerId() {
        return this.serverId;
    }

    public String getSzPhoto() {
        return this.szPhoto;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromidx(int fromidx) {
        this.fromidx = fromidx;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setNextCost(int nextCost) {
        this.nextCost = nextCost;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setSzPhoto(String szPhoto) {
        this.szPhoto = szPhoto;
    }

}
