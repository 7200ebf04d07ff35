/*
 * Parses a discussion message from a byte buffer: two ints, a 256-byte photo field starting at 8,
 * and a content tail of variable length starting at 264.
 */
package com.zalveren.miaolive.model;

import com.zalveren.miaolive.util.ByteUtils;

import java.io.Serializable;

public class HomeBarrageData implements Serializable {

    int useridx;
    int anchoridx;
    String szPhoto;
    String content;

    /**
     * length is the used size of dataContent, and content spans offset 264 up to length. For
     * length 300, content reads 36 bytes; a length below 264 passes a negative size to readString.
     */
    public HomeBarrageData(byte[] dataContent, int length) {
        useridx = ByteUtils.readInt(dataContent, 0);//讨论发送userid
        anchoridx = ByteUtils.readInt(dataContent, 4);//被讨论的主播idx
        szPhoto = ByteUtils.readString(dataContent, 8, 256);//讨论发送者头像
        content = ByteUtils.readString(dataContent, 264, length - 264);//讨论内容
    }

    public int getAnchoridx() {
        return anchoridx;
    }

    public String getContent() {
        return content;
    }

    public String getSzPhoto() {
        return szPhoto;
    }

    public int getUseridx() {
        return useridx;
    }

    public void setAnchoridx(int anchoridx) {
        this.anchoridx = anchoridx;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSzPhoto(String szPhoto) {
        this.szPhoto = szPhoto;
    }

    public void setUseridx(int useridx) {
        this.useridx = useridx;
    }
}
