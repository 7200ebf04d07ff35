/*
 * Callback contract for video-side events: frame readiness, remote users leaving or muting, and
 * volume levels without a total.
 */
package c.w.audio.event;

import io.agora.rtc.IRtcEngineEventHandler;

public interface VideoEventListener {


    void onVideoFrameReady(int reason);

    void onUserOffline(int uid, int reason);

    void onUserMuteAudio(int uid, boolean muted);

    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos);


}
