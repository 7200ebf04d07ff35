/*
 * Immutable sticker id plus a type code describing what happened to that sticker, both fixed at
 * construction.
 */
package com.zalveren.miaolive.model.event;

public class StickerEvent {

    private int stickerId;

//    0 表示获取到新贴纸，1表示使用完贴纸
    private int type;

    public StickerEvent(int stickerId, int type) {
        this.stickerId = stickerId;
        this.type = type;
    }

    public int getStickerId() {
        return stickerId;
    }

    public int getType() {
        return type;
    }
}
