/*
 * Holds frame and bitrate numbers, a channel name and a list of RoomUser anchors in public fields;
 * the second constructor only assigns its arguments.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import com.zalveren.miaolive.model.RoomUser;

import java.util.List;

public class ChatVideoInfo {
    public int frame;
    public int bitrate;
    public String channel;
    public List<RoomUser> anchorList;

    public ChatVideoInfo() {
    }

    public ChatVideoInfo(int frame, int bitrate, String channel, List<RoomUser> anchorList) {
        this.frame = frame;
        this.bitrate = bitrate;
        this.channel = channel;
        this.anchorList = anchorList;
    }

}
