/*
 * Static helpers that take a listener and event arguments but have empty bodies, so calling any of
 * them has no effect. The listener is never invoked, and a null listener is accepted.
 */
package c.w.audio;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * EngineEventListener 回调的空实现，不做任何处理
 */
final public class EngineEventDispatcher {

    public static void dispatchError(EngineEventListener listener, int error) {
    }

    public static void dispatchUserJoined(EngineEventListener listener, int uid, int elapsed) {
    }

    public static void dispatchUserMuteVideo(
            EngineEventListener listener,
            int uid,
            boolean muted) {
    }

    public static void dispatchAudioVolume(
            EngineEventListener listener,
            IRtcEngineEventHandler.AudioVolumeInfo[] speakerinfo,
            int totalVolume) {
    }

    public static void dispatchUserMuteAudio(EngineEventListener listener, int uid, boolean muted) {
    }
}
