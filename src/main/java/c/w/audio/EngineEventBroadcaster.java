/*
 * Fans out Agora RTC engine callbacks to every registered EngineEventListener. Listeners are kept
 * as keys of a ConcurrentHashMap, so addListener and removeListener may run while a callback is
 * iterating without a ConcurrentModificationException. The engineEventHandler field is the
 * IRtcEngineEventHandler whose overridden callbacks loop over the current key set and call the
 * matching listener method. Callbacks such as onWarning, onLastmileQuality,
 * onRejoinChannelSuccess, onLeaveChannel and onRtcStats call no listener.
 */
package c.w.audio;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 角色：广播者
 */
public class EngineEventBroadcaster {

    /**
     * Used as a concurrent set: the listener is the key and the value 0 carries no meaning. Adding
     * the same listener twice keeps one entry, so it is still called once per event.
     */
    private final ConcurrentHashMap<EngineEventListener, Integer> listeners;

    public EngineEventBroadcaster() {
        listeners = new ConcurrentHashMap<>();
    }

    public void addListener(EngineEventListener listener) {
        // A null listener makes put throw NullPointerException, because ConcurrentHashMap rejects
        // null keys.
        listeners.put(listener, 0);
    }

    public void removeListener(EngineEventListener listener) {
        // Removing a listener that was never added has no effect. The key-set iterator is weakly
        // consistent, so a broadcast already in progress may or may not still reach a listener
        // removed during it.
        listeners.remove(listener);
    }

    /**
     * 实现了 Agora Native SDK 的 IRtcEngineEventHandler interface 的事件回调.
     * 具体的事件会通过调用 {@link EngineEventListener} 的实现的方式执行广播
     */
    final IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onError(int err) {
            for (EngineEventListener l : listeners.keySet()) {
                // The engine's error code is passed through unchanged.
                l.onError(err);
            }
        }

        @Override
        public void onWarning(int warn) {
            String msg = "onWarning " + warn;

        }

        @Override
        public void onLastmileQuality(int quality) {
            String msg = "onLastmileQuality " + quality;

        }


        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            String msg = "onFirstLocalVideoFrame " + width + " " + height + " " + elapsed;

        }

        //重新加入频道成功
        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            String msg = "onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed;

        }


        //离开频道回调
        @Override
        public void onLeaveChannel(RtcStats stats) {


        }

        @Override
        public void onRtcStats(RtcStats stats) {

        }


        //应用本地语音音量的提示
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakerinfo, int totalVolume) {
            // The base handler's implementation runs first, then each listener receives the same
            // array and total volume.
            super.onAudioVolumeIndication(speakerinfo, totalVolume);
            for (EngineEventListener l : listeners.keySet()) {
                l.onAudioVolumeIndication(speakerinfo, totalVolume);
            }

        }

        /** 远程视频状态改变回调
        * 
        * 状态 1 通知 onRemoteVideoStarted，状态 0 通知 onRemoteVideoStopped
        */
        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // uid & 0xFFFFFFFFL reads the int uid as unsigned, so -1 becomes 4294967295. Listeners
            // below still receive the signed int.
            String msg = "onRemoteVideoStateChanged "
                + (uid & 0xFFFFFFFFL) + "===" + state;
            // Only states 1 and 0 are forwarded; every other state and the reason code are
            // dropped.
            if (state == 1) {
                for (EngineEventListener l : listeners.keySet()) {
                    l.onRemoteVideoStarted(uid);
                }
            }

            if (state == 0) {
                for (EngineEventListener l : listeners.keySet()) {
                    l.onRemoteVideoStopped(uid);
                }
            }

        }

        //加入频道成功
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            String msg = "onJoinChannelSuccess " + channel + " " + uid + " " + (uid & 0xFFFFFFFFL) + " " + elapsed;
            // Listeners get the signed uid, not the unsigned value formatted above.
            for (EngineEventListener l : listeners.keySet()) {
                l.onJoinChannelSuccess(channel, uid, elapsed);
            }

        }

        // 远程用户加入回调
        @Override
        public void onUserJoined(int uid, int elapsed) {
            String msg = "onUserJoined uid=" + uid;
            for (EngineEventListener l : listeners.keySet()) {
                l.onUserJoined(uid, elapsed);
            }
        }

        //远程用户禁止视频回调
        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            String msg = "onUserMuteVideo uid=" + uid + " muted=" + muted;

            for (EngineEventListener l : listeners.keySet()) {
                l.onUserMuteVideo(uid, muted);
            }
        }

        // 第一次收到远端音频
        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            super.onFirstRemoteAudioFrame(uid, elapsed);
            String msg = "onFirstRemoteAudioFrame uid=" + uid + " elapsed=" + elapsed;
            for (EngineEventListener l : listeners.keySet()) {
                l.onFirstRemoteAudioFrame(uid, elapsed);
            }
        }

        //远程音频状态改变
        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            // Only state 1 reaches listeners, as onRemoteAudioStarted. Unlike the video callback,
            // there is no stopped notification here.
            if(state == 1) {
                for (EngineEventListener l : listeners.keySet()) {
                    l.onRemoteAudioStarted(uid);
                }
            }
        }

        //远程用户静音回调
        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            for (EngineEventListener l : listeners.keySet()) {
                l.onUserMuteAudio(uid, muted);
            }
        }

        // 远程用户离开频道回调
        @Override
        public void onUserOffline(final int uid, int reason) {
            String msg = "onUserOffline uid=" + uid;
            for (EngineEventListener l : listeners.keySet()) {
                // The reason code is forwarded as given by the engine.
                l.onUserOffline(uid, reason);
            }
        }
    };


}
