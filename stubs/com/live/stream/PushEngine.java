// Stands in for the live push engine (camera capture with beauty effects, video and audio encoding,
// RTMP push; not in the sources, no registry serves it). There is no camera, encoder or RTMP
// server here: the engine keeps whether a push runs; starting a push to one or more addresses
// reports status 4 (connected) to the listener on the main thread, and while it runs getFps answers
// the frame rate the engine was made with. Nothing is captured or sent.
package com.live.stream;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PushEngine {

    public interface PushListener {
        /** Push status: 3 connecting failed, 4 connected, 5 connection broken, 6 every address failed. */
        void onStreamEvent(int message);

        /** A capture permission is missing: 1 camera, 2 microphone. */
        void onPermissionDenied(int state);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final int frameRate;
    private PushListener listener;
    private boolean pushing;

    public PushEngine(Activity activity, FrameLayout root, int captureWidth, int captureHeight, int maxRate, int frameRate) {
        this.frameRate = frameRate;
    }

    public void configure(int userIdx, String key, String secret, int type, String channel) {
    }

    public void setSourcePath(String sourcePath) {
    }

    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    public void startPreview() {
    }

    public void resumePreview() {
    }

    public void stopPreview() {
    }

    public void setPreviewSize(float width, float height) {
    }

    public void startPush(String url) {
        List<String> list = new ArrayList<>();
        if (url != null) list.add(url);
        startPushUrls(list);
    }

    public void startPushUrls(List<String> pushUrls) {
        if (pushUrls == null || pushUrls.isEmpty()) return;
        pushing = true;
        main.post(() -> {
            if (listener != null) listener.onStreamEvent(4);
        });
    }

    public void stopPush() {
        pushing = false;
    }

    public void pause() {
        pushing = false;
    }

    public void release() {
        pause();
        listener = null;
    }

    /** The frame rate of the running push, 0 when none runs. */
    public int getFps() {
        return pushing ? frameRate : 0;
    }

    /** True when no push runs. */
    public boolean isReady() {
        return !pushing;
    }

    public void setMuted(boolean muted) {
    }

    public void switchCamera() {
    }

    public void setVideoMirror(boolean mirror) {
    }

    public void setSticker(String path) {
    }

    public void setEffectIntensity(int type, float level) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setFilterPath(String path) {
    }
}
