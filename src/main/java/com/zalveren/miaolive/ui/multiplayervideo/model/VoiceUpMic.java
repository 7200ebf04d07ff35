/*
 * Voice counterpart of VideoChatUpMic: the same three leading seat ints, then an audio flag, ret
 * and a 256-byte rtmp_flv string at offset 20. Unlike isShowVideo there, getIsAudioOpen returns
 * the raw int, so callers compare it themselves.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import com.zalveren.struct.Struct;

/**
 * 上麦
 */
public class VoiceUpMic extends VideoChatDownMic {

    /**
     * 是否打开音频 1打开，0不打开
     */
    @Struct(index = 3)
    private int isAudioOpen;
    @Struct(index = 4)
    private int ret;
    @Struct(index = 5, length = 256)
    private String rtmp_flv;


    public int getIsAudioOpen() {
        return isAudioOpen;
    }

    public int getRet() {
        return ret;
    }

    public String getRtmp_flv() {
        return rtmp_flv;
    }


    public void setIsAudioOpen(int isAudioOpen) {
        this.isAudioOpen = isAudioOpen;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRtmp_flv(String rtmp_flv) {
        this.rtmp_flv = rtmp_flv;
    }
}
