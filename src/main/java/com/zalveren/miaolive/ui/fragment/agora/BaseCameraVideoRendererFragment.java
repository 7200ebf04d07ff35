/*
 * Routes EngineEventListener callbacks to EngineEventDispatcher, passing this fragment as the
 * target of each dispatch. Join success and errors are ignored. A stopped remote video is
 * dispatched as an error for that uid, and the first remote audio frame as a user join. Mute and
 * volume events pass through under their own names.
 */
package com.zalveren.miaolive.ui.fragment.agora;

import c.w.audio.EngineEventDispatcher;
import c.w.audio.EngineEventListener;

import io.agora.rtc.IRtcEngineEventHandler;

public abstract class BaseCameraVideoRendererFragment extends VideoRendererFragment implements EngineEventListener {

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    @Override
    public void onRemoteVideoStopped(final int uid) {
        EngineEventDispatcher.dispatchError(this, uid);

    }

    @Override
    public void onError(int err) {

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        EngineEventDispatcher.dispatchUserMuteVideo(this, uid, muted);
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        EngineEventDispatcher.dispatchUserJoined(this, uid, elapsed);
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        EngineEventDispatcher.dispatchAudioVolume(this, speakers, totalVolume);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        EngineEventDispatcher.dispatchUserMuteAudio(this, uid, muted);
    }
}
