/*
 * Seat audio switch holding a seat index and a status, decoded by ModelParseUtil from offsets 0
 * and 4. userid is not part of that decoding and stays 0 unless setUserid is called.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import com.zalveren.struct.Struct;

public class VideoChatSwitchAudio {
    @Struct(index = 1)
    private int index;
    @Struct(index = 2)
    private int status;

    private int userid;

    public VideoChatSwitchAudio() {
    }

    public int getIndex() {
        return index;
    }

    public int getStatus() {
        return status;
    }

    public int getUserid() {
        return userid;
    }

    /**
     * Only status 1 counts as open; any other value, including 0, reads as closed.
     */
    public boolean isOpenAudio() {
        return status == 1;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public VideoChatSwitchAudio(int index, int status) {
        this.index = index;
        this.status = status;
    }
}
