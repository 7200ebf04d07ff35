package c.w.audio;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Callbacks run on whatever thread the broadcaster iterates on, which is the RTC engine's callback
 * thread.
 */
public interface EngineEventListener {
    /** 远程用户静音回调
     * @param uid 远程用户ID
     * @param muted 是否静音语音帧
     */
    void onUserMuteAudio(int uid, boolean muted);

    /** 第一次收到远端音频
     * @param uid 远程用户ID
     * @param elapsed 从本地用户调用 joinChannel 到 SDK 触发此回调的时间（毫秒）
     */
    void onFirstRemoteAudioFrame(int uid, int elapsed);

    /**
     * 远端视频状态变为 1 时回调
     * @param uid 远程用户ID
     */
    void onRemoteVideoStarted(int uid);

    /**
     * 远端视频状态变为 0 时回调
     * @param uid 远程用户ID
     */
    void onRemoteVideoStopped(int uid);

    /**
     * Receives the raw SDK error code, passed through without mapping.
     */
    void onError(int error);

    void onUserJoined(int uid, int elapsed);

    void onUserMuteVideo(int uid, boolean muted);

    /**
     * infos is the same array the SDK delivered, so listeners share one instance.
     */
    void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume);

    /**
     * 频道加入成功回调
     * @param channel  频道 ID
     * @param uid      用户 ID
     * @param elapsed  从自己调用joinChannel 到此时的耗时
     */
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    /** 远程用户离开通话回调
     * @param uid  远程用户ID
     * @param reason 离开的原因
     */
    void onUserOffline(int uid, int reason);

    /**
     * 远端音频状态变为 1 时回调
     * @param uid 远程用户ID
     */
    void onRemoteAudioStarted(int uid);

}
