/*
 * Gson-mapped data for an ad that points at a room: content, link hint, a nickname and room,
 * server and user ids. SerializedName binds the lowercase JSON keys roomid, serverid and useridx
 * to the camel-case fields.
 */
package com.zalveren.miaolive.model;

import com.google.gson.annotations.SerializedName;
import com.tg.base.util.TextFilter;

public class RoomADScheme {

    private String content;
    private String linkHint;
    private String nickname;
    @SerializedName("roomid")
    private int roomId;
    @SerializedName("serverid")
    private int serverId;
    @SerializedName("useridx")
    private int userIdx;

    public String getContent() {
        return content;
    }

    public String getLinkHint() {
        return linkHint;
    }

    /**
     * The stored nickname is run through TextFilter.filter on every read. The setter therefore
     * keeps the raw text, while callers of this getter see the filtered form.
     */
    public String getNickname() {
        return TextFilter.filter(nickname);
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getUserIdx() {
        return userIdx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkHint(String linkHint) {
        this.linkHint = linkHint;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setUserIdx(int userIdx) {
        this.userIdx = userIdx;
    }
}
