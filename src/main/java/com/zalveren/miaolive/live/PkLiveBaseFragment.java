/*
 * Builds the Agora mixed-stream setup for a PK broadcast. createTranscoding makes a 540x960
 * config, stores it in transcoding, and fills the bitrate, framerate, low-latency flag and a
 * full-canvas background from the current User. buildTranscodingUsers lays out the host and the
 * other broadcaster ids side by side. Subclasses keep those ids in pkUserIds and pass them in.
 */
package com.zalveren.miaolive.live;

import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.fragment.agora.BasePkFragment;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.AgoraImage;

import java.util.ArrayList;
import java.util.List;

public abstract class PkLiveBaseFragment extends BasePkFragment {

    protected LiveTranscoding transcoding;
    protected List<Integer> pkUserIds = new ArrayList<>();

    /**
     * 创建transcoding主播信息
     */
    protected ArrayList<LiveTranscoding.TranscodingUser> buildTranscodingUsers(int uid, List<Integer> broadcasts) {
        // The host always goes first at x=10, and each other broadcaster goes at x=275. Two
        // 255-wide tiles then fit the 540-wide canvas, spanning 10..265 and 275..530.
        ArrayList<LiveTranscoding.TranscodingUser> transcodingUserList = new ArrayList<>(broadcasts.size());

        // host user
        LiveTranscoding.TranscodingUser hostUser = new LiveTranscoding.TranscodingUser();
        hostUser.uid = uid;
        hostUser.alpha = 1;
        hostUser.zOrder = 0;
        hostUser.x = 10;
        hostUser.y = 210;
        hostUser.width = 255;
        hostUser.height = 408;
        transcodingUserList.add(hostUser);

        int mainHostIndex = 1;
        // other pk users
        for (Integer audience : broadcasts) {
            // Skips the host's own id so it is not placed twice. An id repeated in broadcasts is
            // added once per occurrence, and a null entry throws when unboxed.
            if (audience == uid) {
                continue;
            }
            LiveTranscoding.TranscodingUser pkUser = new LiveTranscoding.TranscodingUser();
            pkUser.uid = audience;
            pkUser.x = 275;
            pkUser.y = 210;
            pkUser.width = 255;
            pkUser.height = 408;
            // Pre-increment gives the first other broadcaster zOrder 2 and the next 3, above the
            // host's 0. All of them share x=275, so later ones cover earlier ones.
            pkUser.zOrder = ++mainHostIndex;
            pkUser.alpha = 1;
            transcodingUserList.add(pkUser);
        }

        return transcodingUserList;
    }

    /**
     * 创建transcoding对象
     */
    protected LiveTranscoding createTranscoding() {
        // 创建transcoding对象
        transcoding = new LiveTranscoding();

        // 混流视频宽高
        transcoding.width = 540;
        transcoding.height = 960;

        // 码率, kbps
        User user = User.get();
        transcoding.videoBitrate = user.getVideoBitrate();

        // Any non-zero setting turns low latency on.
        transcoding.lowLatency = user.getLowLatency() != 0;
        transcoding.videoFramerate = user.getVideoFramerate();

        // 布局背景
        AgoraImage backgroundImage = new AgoraImage();
        backgroundImage.url = user.getPkImgUrl();
        backgroundImage.x = 0;
        backgroundImage.y = 0;
        // The background is sized to the 540x960 canvas so it exactly fills the mixed frame.
        backgroundImage.width = transcoding.width;
        backgroundImage.height = transcoding.height;
        transcoding.backgroundImage = backgroundImage;

        return transcoding;
    }
}
