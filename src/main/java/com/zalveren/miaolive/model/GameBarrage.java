/*
 * Holds one win record. Only nickname and photo have setters, so those two can be filled or
 * replaced after the object is created.
 */
package com.zalveren.miaolive.model;

/**
 * A game win shown as a type 7 barrage: who won (nickname, photo), which game (name) and how many
 * coins.
 */
public class GameBarrage {

    private int id;
    private String name;
    /**
     * Kept as text, so no number parsing happens here.
     */
    private String coin;
    private String nickname;
    private String photo;

    public String getCoin() {
        return coin;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
