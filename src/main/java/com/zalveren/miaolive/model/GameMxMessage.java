/*
 * Holds one event message from a mini-game: gift details, the user, energy returned, a repeat
 * count and names. The type comes in as a string and is turned into one of the four int constants
 * by getType. Everything else is plain get and set.
 */
package com.zalveren.miaolive.model;

import java.io.Serializable;

/**
 * 魔仙类型游戏活动信息
 */
public class GameMxMessage implements Serializable {

    /**
     * These are the only values getType can return.
     */
    public static final int TYPE_ATTACK = 1;
    public static final int TYPE_LOTTERY = 2;
    public static final int TYPE_CORNUCOPIA = 3;
    public static final int TYPE_EFFECT = 4;


    private int giftValue;
    private int useridx;


    private String giftName;
    private int returnEnergy;
    /**
     * Kept as the raw string; getType does the conversion on every call.
     */
    private String type;
    private int giftId;


    private int times;
    private String bossname;
    private String username;


    public String getBossname() {
        return bossname;
    }

    public void setBossname(String bossname) {
        this.bossname = bossname;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Matches the stored string exactly. For example, "lottery" gives 2 and "cornucopiaEffect"
     * gives 4, while any other non-null string, including a different case, falls back to
     * TYPE_ATTACK (1). A null type makes the String switch throw NullPointerException.
     */
    public int getType() {
        switch (type) {
            case "cornucopia":
                return TYPE_CORNUCOPIA;
            case "lottery":
                return TYPE_LOTTERY;
            case "cornucopiaEffect":
                return TYPE_EFFECT;
        }

        return TYPE_ATTACK;
    }

    public int getReturnEnergy() {
        return returnEnergy;
    }


    public void setReturnEnergy(int returnEnergy) {
        this.returnEnergy = returnEnergy;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }


    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftValue() {
        return giftValue;
    }

    public void setGiftValue(int giftValue) {
        this.giftValue = giftValue;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
