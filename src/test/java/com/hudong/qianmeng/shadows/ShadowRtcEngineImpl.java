// Stands in for Agora RTC's native engine (its libraries can't load on the JVM): the engine is made
// without them, the calls the app makes return 0 (success), and joining, leaving, changing role and
// publishing answer through the app's event handler, on the main thread, as the SDK would. No
// media flows.
package com.hudong.qianmeng.shadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Shadowed by class name. Each engine instance keeps its own handler, channel, role and join time,
 * held only on the Java side.
 */
@Implements(className = "io.agora.rtc.internal.RtcEngineImpl")
public class ShadowRtcEngineImpl {
    private final Handler main = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;
    private String channel;
    /**
     * The role starts as audience and changes even outside a channel, but only a change made
     * inside one is reported.
     */
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    /**
     * Wall-clock millis of the last join, which leaveChannel uses to work out the call's length.
     */
    private long joinedAt;

    /**
     * Reporting the native libraries as loaded lets engine creation go on without them.
     */
    @Implementation
    protected static boolean initializeNativeLibs() {
        return true;
    }

    /**
     * Stands in for the constructor. Only the handler is kept; the context and app id are unused.
     */
    @Implementation
    protected void __constructor__(Context context, String appId, IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    @Implementation
    protected void reinitialize(Context context, String appId, IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * After destroy, no further events are posted and the engine counts as outside any channel.
     * Events posted earlier still run.
     */
    @Implementation
    protected void doDestroy() {
        handler = null;
        channel = null;
    }

    /**
     * The handler is read when the call is made, and the event runs later on the main looper,
     * never inside the call itself. With no handler, nothing is posted.
     */
    private void answer(java.util.function.Consumer<IRtcEngineEventHandler> event) {
        IRtcEngineEventHandler target = handler;
        if (target != null) {
            main.post(() -> event.accept(target));
        }
    }

    @Implementation
    protected int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        // A null or empty channel name is refused with the negated invalid-argument code and no
        // event.
        if (TextUtils.isEmpty(channelName)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        // A uid of 0 gets one derived from the channel name. Clearing the sign bit and setting the
        // low bit makes it positive, odd and never 0, and the same name always gives the same uid.
        int id = uid != 0 ? uid : (channelName.hashCode() & 0x7fffffff) | 1;
        channel = channelName;
        joinedAt = System.currentTimeMillis();
        answer(h -> h.onJoinChannelSuccess(channelName, id, 0));
        return 0;
    }

    @Implementation
    protected int leaveChannel() {
        // Leaving when not in a channel returns 0 and posts no event.
        if (channel != null) {
            IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
            // Whole seconds since the join, rounded down: a call that lasted 2,500 ms reports 2.
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            channel = null;
            answer(h -> h.onLeaveChannel(stats));
        }
        return 0;
    }

    @Implementation
    protected int setClientRole(int newRole) {
        int oldRole = role;
        role = newRole;
        if (channel != null && oldRole != newRole) {
            answer(h -> h.onClientRoleChanged(oldRole, newRole));
        }
        return 0;
    }

    /**
     * Publishing is reported as running at once, and removal as idle, both without an error,
     * whether or not the engine is in a channel.
     */
    @Implementation
    protected int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        answer(h -> h.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING,
                Constants.RTMP_STREAM_PUBLISH_ERROR_OK));
        return 0;
    }

    @Implementation
    protected int removePublishStreamUrl(String url) {
        answer(h -> h.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_IDLE,
                Constants.RTMP_STREAM_PUBLISH_ERROR_OK));
        return 0;
    }

    @Implementation
    protected int setLiveTranscoding(LiveTranscoding transcoding) {
        // Any transcoding is reported as applied, whatever it contains.
        answer(IRtcEngineEventHandler::onTranscodingUpdated);
        return 0;
    }

    /**
     * This and the settings below are accepted and dropped; each returns 0.
     */
    @Implementation
    protected int setChannelProfile(int profile) {
        return 0;
    }

    @Implementation
    protected int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    @Implementation
    protected int setVideoProfile(int width, int height, int frameRate, int bitrate) {
        return 0;
    }

    @Implementation
    protected int setParameters(String parameters) {
        return 0;
    }

    @Implementation
    protected int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    @Implementation
    protected int setRemoteVideoRenderer(int uid, IVideoSink render) {
        return 0;
    }

    @Implementation
    protected int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return 0;
    }

    @Implementation
    protected int setVideoSource(IVideoSource source) {
        return 0;
    }

    @Implementation
    protected int enableLocalAudio(boolean enabled) {
        return 0;
    }

    @Implementation
    protected int enableLocalVideo(boolean enabled) {
        return 0;
    }

    @Implementation
    protected int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    @Implementation
    protected int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    @Implementation
    protected int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    @Implementation
    protected int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }
}
