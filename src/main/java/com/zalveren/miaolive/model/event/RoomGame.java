/*
 * Bundles game layout values, a message type, a room id and a NewGame for a room. Each constructor
 * fills either the height or the ratio with the message type, while the room id and the game are
 * set only through setters.
 */
package com.zalveren.miaolive.model.event;

import com.zalveren.miaolive.model.NewGame;

public class RoomGame {
    private float gameRadio;
    private float gameHeight;
    private int msgType;
    private int roomId;
    private NewGame mNewGame;

    /**
     * Height-only form: ratio and message type are zero here, whereas the other constructor zeroes
     * the height instead.
     */
    public RoomGame(float gameHeight) {
        this.gameHeight = gameHeight;
        this.gameRadio = 0;
        this.msgType = 0;
    }

    public RoomGame(float gameRadio, int msgType) {
        this.gameHeight = 0;
        this.gameRadio = gameRadio;
        this.msgType = msgType;
    }

    public NewGame getGame() {
        return mNewGame;
    }

    public float getGameHeight() {
        return gameHeight;
    }

    public float getGameRadio() {
        return gameRadio;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setGame(NewGame mNewGame) {
        this.mNewGame = mNewGame;
    }

    public void setGameHeight(float gameHeight) {
        this.gameHeight = gameHeight;
    }

    public void setGameRadio(float gameRadio) {
        this.gameRadio = gameRadio;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
