/*
 * Carries a voice room's stream channel and its list of anchors in the fields inherited from
 * ChatVideoInfo.
 */
package com.zalveren.miaolive.ui.voiceroom.model;

import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.multiplayervideo.model.ChatVideoInfo;

import java.util.List;

public class VoiceStreamInfo extends ChatVideoInfo {
    public VoiceStreamInfo(String channel, List<RoomUser> anchorList) {
        this.channel = channel;
        this.anchorList = anchorList;
    }
}
