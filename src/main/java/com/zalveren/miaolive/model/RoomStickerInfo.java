package com.zalveren.miaolive.model;

/**
 * A sticker an anchor placed on the room: who placed it (idx), its kind (type 0 is a picture
 * sticker), its position and size as set by the sender, its picture and its text.
 */
public class RoomStickerInfo {

    private int idx;
    private int type;
    private int x;
    private int y;
    private int dx;
    private int dy;
    private int imageID;
    private String content;

    public String getContent() {
        return content;
    }

    public int getIdx() {
        return idx;
    }

    public int getImageID() {
        return imageID;
    }

    public int getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
