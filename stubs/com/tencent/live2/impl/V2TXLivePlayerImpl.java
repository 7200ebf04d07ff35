// Stands in for Tencent LiteAV's V2TXLivePlayerImpl (com.tencent.live2.impl) in the newer form the
// app calls (see V2TXLivePlayer). Its native player can't run on the JVM: a play of a stream URL
// returns 0 (V2TXLIVE_OK) and reports to the observer, on the main thread, connected, loading and
// playing (first play), as the SDK would; it plays until stopped, and a paused video resumes as
// playing. No media flows.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private static final int V2TXLIVE_OK = 0;
    private static final int V2TXLIVE_ERROR_INVALID_PARAMETER = -2;
    private static final int V2TXLIVE_ERROR_REFUSED = -3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private boolean playing;
    private boolean videoPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    /**
     * Keeps no view and renders nothing; the SDK draws the stream into this view.
     */
    @Override
    public int setRenderView(TXCloudVideoView view) {
        return V2TXLIVE_OK;
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        playing = true;
        videoPaused = false;
        report(o -> o.onConnected(this, new Bundle()));
        report(o -> o.onVideoLoading(this, new Bundle()));
        report(o -> o.onVideoPlaying(this, true, new Bundle()));
        return V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playing = false;
        return V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseVideo() {
        if (!playing) {
            return V2TXLIVE_ERROR_REFUSED;
        }
        videoPaused = true;
        return V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        if (!playing) {
            return V2TXLIVE_ERROR_REFUSED;
        }
        if (videoPaused) {
            videoPaused = false;
            report(o -> o.onVideoPlaying(this, false, new Bundle()));
        }
        return V2TXLIVE_OK;
    }

    private void report(java.util.function.Consumer<V2TXLivePlayerObserver> event) {
        main.post(() -> {
            if (playing && observer != null) {
                event.accept(observer);
            }
        });
    }
}
