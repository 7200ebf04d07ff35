/*
 * Parses a binary record: an int fromIdx at offset 0, an int gameId at offset 4 and, when gameId
 * is non-zero, a string at offset 8 read with ByteUtils.readString and 128. Equality compares
 * fromIdx and gameId only.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

public class RoomGame {

    private int fromIdx;

    private int gameId;

    private String url;

    private boolean isLoadSuccess;

    public RoomGame(byte[] bytes) {
        fromIdx = ByteUtils.readInt(bytes, 0);
        gameId = ByteUtils.readInt(bytes, 4);
        // When gameId is 0, url stays null.
        if (gameId != 0) {
            url = ByteUtils.readString(bytes, 8, 128);
        }
    }

    public int getFromIdx() {
        return fromIdx;
    }

    public int getGameId() {
        return gameId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A negative gameId reads a url in the constructor but still counts as not a game room.
     */
    public boolean isGameRoom() {
        return gameId > 0;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RoomGame.class != obj.getClass()) {
            return false;
        }
        RoomGame roomGame = (RoomGame) obj;
        // url and the load flag are ignored, so two records from the same sender for the same game
        // are equal.
        if (roomGame.getFromIdx() == getFromIdx() && roomGame.getGameId() == getGameId()) {
            return true;
        }
        return false;
    }
}
