/*
 * Plain mutable record that the struct codec fills and writes, laying the fields out in @Struct
 * index order: idx through imageID first, content last.
 */
package com.zalveren.miaolive.model;

import com.zalveren.struct.Struct;

/**
 * A sticker an anchor puts on the room: position, size, image and a 64-byte text.
 */
public class RoomStickerInfo {
    /**
     * Changing an index or inserting a field shifts every later offset, and the record stops
     * matching the binary layout.
     */
    @Struct(index = 0)
    private int idx;
    @Struct(index = 1)
    private int type;
    @Struct(index = 2)
    private int x;
    @Struct(index = 3)
    private int y;
    @Struct(index = 4)
    private int dx;
    @Struct(index = 5)
    private int dy;
    @Struct(index = 6)
    private int imageID;
    /**
     * A String needs an explicit length because the struct layout gives every field a fixed byte
     * width, while each int's width comes from its type.
     */
    @Struct(index = 7, length = 64)
    private String content;

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public int getImageID() {
        return imageID;
    }

    public void setImageID(int imageID) {
        this.imageID = imageID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
