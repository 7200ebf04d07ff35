// Stands in for Tencent LiteAV's V2TXLivePlayer (com.tencent.live2) in the newer form the app calls;
// the served LiteAVSDK_Professional 9.1.10566 has an older V2TXLive API, whose com.tencent.live2
// classes the build leaves out.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract int setRenderView(TXCloudVideoView view);

    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int startPlay(String url);

    public abstract int stopPlay();

    /** 1 while playing, else 0. */
    public abstract int isPlaying();

    public abstract int pauseVideo();

    public abstract int resumeVideo();
}
