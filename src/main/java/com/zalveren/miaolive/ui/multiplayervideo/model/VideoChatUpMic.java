/*
 * Extends the down-mic seat record with a video flag, a ret code and two RTMP strings.
 * ModelParseUtil fills it as a 56-byte record, with the strings at offsets 20 and 52.
 */
package com.zalveren.miaolive.ui.multiplayervideo.model;

import com.zalveren.struct.Struct;

/**
 * 上麦
 */
public class VideoChatUpMic extends VideoChatDownMic {

    /**
     * 是否显示视频，1显示，0不显示
     */
    @Struct(index = 3)
    private int showVideo;
    @Struct(index = 4)
    private int ret;
    @Struct(index = 5, length = 32)
    private String RTMP_key;

    @Struct(index = 6)
    private String RTMP_pid;

    public String getRTMP_key() {
        return RTMP_key;
    }

    public String getRTMP_pid() {
        return RTMP_pid;
    }

    public int getRet() {
        return ret;
    }

    public boolean isShowVideo() {
        return showVideo == 1;
    }

    public void setRTMP_key(String RTMP_key) {
        this.RTMP_key = RTMP_key;
    }

    public void setRTMP_pid(String RTMP_pid) {
        this.RTMP_pid = RTMP_pid;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * Package-private, so only code in this package, such as ModelParseUtil, can set the raw flag
     * that isShowVideo compares with 1.
     */
    void setShowVideo(int showVideo) {
        this.showVideo = showVideo;
    }
}
