/*
 * Admin change notice holding room id, server id, the acting and target user idx, an op code and
 * led. ModelParseUtil reads it as six ints at offsets 0 to 20.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import com.zalveren.struct.Struct;

public class VideoChatOperateAdmin {
    @Struct(index = 0)
    private int roomId;
    @Struct(index = 1)
    private int serverId;
    @Struct(index = 2)
    private int fromUserIDx;
    @Struct(index = 3)
    private int toUserIDx;
    /**
     * 1表示设置管理员 ， 0 表示  取消管理员
     */
    @Struct(index = 4)
    private int op;
    @Struct(index = 5)
    private int led;

    public int getFromUserIDx() {
        return fromUserIDx;
    }

    public int getLed() {
        return led;
    }

    public int getOp() {
        return op;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getServerId() {
        return serverId;
    }

    public int getToUserIDx() {
        return toUserIDx;
    }

    /**
     * True only when op is exactly 1; 0 and any other value count as not manager.
     */
    public boolean isManager() {
        return op == 1;
    }

    public void setFromUserIDx(int fromUserIDx) {
        this.fromUserIDx = fromUserIDx;
    }

    public void setLed(int led) {
        this.led = led;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setToUserIDx(int toUserIDx) {
        this.toUserIDx = toUserIDx;
    }
}
