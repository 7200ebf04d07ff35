/*
 * Voice-room fragment that owns its own RtcEngine instead of the shared thread. onCreate reads
 * isAnchor, creates and configures the engine with engineEventHandler, then sets the client role
 * from isUp and joins the channel named in the arguments. onDestroy leaves the channel and
 * destroys the engine. Engine callbacks go to an optional VideoEventListener set through
 * setListener, and the public mute and role methods do nothing once the engine is null.
 */
package com.zalveren.miaolive.ui.fragment.agora;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import c.w.audio.AgoraEngineThread;
import c.w.audio.event.VideoEventListener;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

/**
 * 声网
 *
 * RtcEngine的事件回调
 */

public class AgoraVoiceRoomFragment extends Fragment {
    private RtcEngine rtcEngine;
    /**
     * May be null or replaced at any time, so every callback checks it before use.
     */
    protected VideoEventListener listener;

    private final IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
        }

        // 说话者音量回调
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (listener ==null){
                return;
            }
            listener.onAudioVolumeIndication(speakers);
        }

        // 用户声音开关 回调
        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            if (listener == null){
                return;
            }
            //close
            if (reason == 5){
                listener.onUserMuteAudio(uid,true);
            }
            //open
            if (reason == 6){
                listener.onUserMuteAudio(uid,false);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
              // Users with a uid below 10000 are not reported to the listener.
              if (uid < 10000){
                  return;
              }
            Activity activity = getActivity();
            if (activity == null || listener ==null){
                return;
            }
            // The listener is checked again inside the runnable because it may be cleared between
            // posting and running.
            activity.runOnUiThread(() ->{
                if (listener == null){
                    return;
                }
                listener.onVideoFrameReady(uid);
            });
        }

        // 用户离开
        @Override
        public void onUserOffline(int uid, int reason) {
            if (uid < 10000){
                return;
            }
            Activity activity = getActivity();
            if (activity == null ){
                return;
            }
            // Posted to the UI thread; unlike onUserJoined, the listener is checked only inside
            // the runnable.
            activity.runOnUiThread(() ->{
                if (listener != null){
                    listener.onUserOffline(uid,reason);
                }
            });
        }
    };
    /**
     * Set from the isAnchor argument in onCreate before initEngine, which applies the extra audio
     * parameters only when it is true.
     */
    private boolean anchor = false;

    private void initEngine() {
        try{
            // The app ID is read through AgoraEngineThread.getMetaValue under the key AGORA. Any
            // creation failure is rethrown unchecked with its stack trace, so the fragment never
            // runs without an engine.
            rtcEngine = RtcEngine.create(getActivity().getApplicationContext(),AgoraEngineThread.getMetaValue(getContext(),"AGORA"),engineEventHandler);
        }catch(Exception e){
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }

        rtcEngine.setAudioProfile(4,3);
        rtcEngine.setChannelProfile(1);
        // 收到通知的时间间隔, 最大的说话者音频信息 报告是否屏蔽本地音频
        rtcEngine.enableAudioVolumeIndication(1000,3,false);


        if (anchor){
            // 关闭声音回音 噪音 音量移除
            rtcEngine.setParameters("{\"che.audio.enable.aec\":false}");
            rtcEngine.setParameters("{\"che.audio.enable.ns\":false}");
            rtcEngine.setParameters("{\"che.audio.enable.agc\":false}");
            rtcEngine.setParameters("{\"che.audio.stereo.capture\":true}");
        }

    }

    private void joinFromArguments() {
        Bundle arguments = getArguments();
        // Without arguments no role is set and no channel is joined.
        if (arguments != null) {
            boolean isUp = arguments.getBoolean("isUp",false);
            //*  设置视频广播的角色
            setUpRole(isUp);
            String channelId = arguments.getString("channelId");
            int uid = arguments.getInt("uid");
            if (rtcEngine != null) {
                // Joins with a null token and the uid from the arguments; a missing uid reads as
                // 0.
                rtcEngine.joinChannel(null, channelId, "Extra Optional Data", uid);
            }
        }
    }

    /**
     * 离开频道
     */
    public void leaveChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    private void setAudienceRole() {
        if (rtcEngine != null) {
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    private void setBroadcasterRole() {
        if (rtcEngine != null) {
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    /**
     * anchor and isUp are stored separately: isAnchor only changes the audio parameters at
     * creation, while isUp picks the client role.
     */
    public static AgoraVoiceRoomFragment newInstance(String channelId, int uid, boolean anchor,boolean isUp) {
        AgoraVoiceRoomFragment voiceRoomFragment = new AgoraVoiceRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putInt("uid", uid);
        bundle.putBoolean("isAnchor", anchor);
        bundle.putBoolean("isUp",isUp);
        voiceRoomFragment.setArguments(bundle);
        return voiceRoomFragment;
    }

    public void muteAllRemoteAudio(boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.muteAllRemoteAudioStreams(mute);
        }
    }

    /**
     * 停止或恢复发送本地音频流
     */
    public void muteLocalAudio(boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(mute);
        }
    }

    public void muteRemoteAudio(int uid, boolean mute) {
        if (rtcEngine != null) {
            rtcEngine.muteRemoteAudioStream(uid, mute);
        }
    }

    /**
     * 销毁声网
     */
    public void releaseEngine() {
        if (rtcEngine != null) {
            leaveChannel();
            // The channel is left first, then the engine is destroyed on the calling thread. The
            // field is cleared at once, so later calls become no-ops.
            RtcEngine.destroy();
            rtcEngine = null;
        }
    }

    public void setUpRole(boolean isUp) {
        if (isUp){
            setBroadcasterRole();
        }else{
            setAudienceRole();
        }
    }


    public void setListener(VideoEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            anchor = getArguments().getBoolean("isAnchor");
        }
        // anchor has to be set before initEngine reads it, and the engine has to exist before
        // joinFromArguments joins.
        initEngine();
        joinFromArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseEngine();
    }

    public void enableLocalAudio(boolean enable) {
        if (rtcEngine != null) {
            rtcEngine.enableLocalAudio(enable);
        }
    }


}
