/*
 * Result of entering a room, filled by ModelParseUtil through the setters: ret at offset 0, index
 * at 4, a 64-byte error text at 8 and room type at 72. szError is package-private, unlike the
 * other fields.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import com.zalveren.struct.Struct;

public class EnterRoomResult {
    @Struct(index = 0)
    private int ret;
    @Struct(index = 1)
    private int index;
    @Struct(index = 2, length = 64)
    String szError;
    @Struct(index = 3)
    private int roomType;

    public int getIndex() {
        return index;
    }

    public int getRet() {
        return ret;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getSzError() {
        return szError;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setSzError(String szError) {
        this.szError = szError;
    }
}
