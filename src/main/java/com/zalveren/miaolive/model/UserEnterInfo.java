/*
 * Holds a room-entry record decoded from a raw byte buffer at fixed offsets, or just a user index
 * from a chat buffer; the image URL is never decoded and must be set separately.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class UserEnterInfo implements Serializable {

    private int roomId;

    private int previousAnchorId;

    private int nextAnchorId;

    private String shareNickName;

    /**
     * Stays -1 when the decoded buffer is too short to carry share data.
     */
    private int shareUserIdx = -1;

    private int userIdx;

    private String imgUrl;

    public void fillBuffer(byte[] buffer) {
        roomId = ByteUtils.readInt(buffer, 0);
        previousAnchorId = ByteUtils.readInt(buffer, 4);
        nextAnchorId = ByteUtils.readInt(buffer, 8);
        userIdx = ByteUtils.readInt(buffer, 12);
        // 84 bytes is the nickname's 20-byte offset plus its 64-byte length. A shorter buffer, for
        // example 16 bytes, skips both share fields and leaves shareUserIdx at -1 and
        // shareNickName null.
        if (buffer.length >= 84) {
            shareUserIdx = ByteUtils.readInt(buffer, 16);
            shareNickName = TextFilter.restore(ByteUtils.readString(buffer, 20, 64));
        }
    }

    /**
     * Reads only the user index at offset 0; every other field keeps its prior value.
     */
    public void fillBufferChat(byte[] buffer) {
        userIdx = ByteUtils.readInt(buffer, 0);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getNextAnchorId() {
        return nextAnchorId;
    }

    public int getPreviousAnchorId() {
        return previousAnchorId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getShareNickName() {
        return shareNickName;
    }

    public int getShareUserIdx() {
        return shareUserIdx;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;

    }
}
