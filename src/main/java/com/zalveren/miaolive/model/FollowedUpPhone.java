/*
 * Decodes a fixed-layout binary notice about a followed user into fields that have getters only.
 * Call fillBuffer first; until then the ints are 0 and the strings are null.
 */
package com.zalveren.miaolive.model;

import com.tg.base.util.TextFilter;
import com.zalveren.miaolive.util.ByteUtils;

public class FollowedUpPhone {

    private int userIdx;
    private int roomId;
    private int serverId;
    private String nickName;
    private String photo;

    /**
     * The three ints sit at 0, 4 and 8, then a 64-byte name at 12 and a 200-byte photo at 76,
     * ending at byte 276. Only the name is passed through TextFilter.
     */
    public void fillBuffer(byte[] bytes) {
        userIdx = ByteUtils.readInt(bytes, 0);
        roomId = ByteUtils.readInt(bytes, 4);
        serverId = ByteUtils.readInt(bytes, 8);
        nickName = TextFilter.filter(ByteUtils.readString(bytes, 12, 64));
        photo = ByteUtils.readString(bytes, 76, 200);
    }

    public int getUserIdx() {
        return userIdx;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }
}
