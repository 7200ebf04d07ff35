/*
 * Base for fragments that drive one AgoraEngineThread shared by every instance through static
 * state. onCreate starts the thread if none exists, blocks until it is ready, then counts the
 * instance. onDestroyView asks the subclass to detach through onDetachEngine while the thread
 * exists. onDestroy uncounts, and the instance that brings the count to zero stops and clears the
 * thread. The other methods wrap the thread's RtcEngine, so they need the thread started first.
 */
package com.zalveren.miaolive.ui.fragment.agora;

import android.app.Application;
import android.os.Bundle;

import c.w.audio.AgoraEngineThread;
import c.w.audio.EngineEventBroadcaster;

import com.app.ui.fragment.BaseFragment;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

// agora 基本操作
public abstract class AgoraBaseFragment extends BaseFragment {

    /**
     * Static, so all instances of all subclasses see the same thread; null until startEngine and
     * again after stopEngine.
     */
    private static AgoraEngineThread engineThread ;

    // Number of created instances that share engineThread; guarded by AgoraBaseFragment.class.
    private static int engineUsers ;

    public synchronized void stopEngine(){
        // join waits for the thread to finish after exit; if the wait is interrupted, the trace is
        // printed and the field is still cleared.
        engineThread.exit();

        try{
            engineThread.join();
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        engineThread=null;
    }


    protected final EngineEventBroadcaster getCallbackRegistry(){
        return getEngineThread().getEventBroadcaster();
    }

    public Application getHostApplication(){
        return getActivity().getApplication();
    }

    public synchronized AgoraEngineThread getEngineThread(){
        return engineThread;
    }

    public synchronized void startEngine(){
        if (engineThread == null){
            engineThread = new AgoraEngineThread(getHostApplication());
            engineThread.start();
            // Blocks the caller until the thread is ready, so getRtcEngine can be used as soon as
            // startEngine returns.
            engineThread.waitUntilReady();
        }
    }

    // 主播关闭音频
    public void muteLocalAudio(boolean enable){
        // The flag is inverted: enable true keeps sending local audio, false mutes it.
        getRtcEngine().muteLocalAudioStream(!enable);
    }

    // 关闭远端主播音频
    public void muteRemoteAudio(int remoteUid, boolean mute){
        // mute=true mutes the remote stream.
        getRtcEngine().muteRemoteAudioStream(remoteUid, mute);
    }
    protected RtcEngine getRtcEngine(){
        return getEngineThread().getRtcEngine();
    }

    // 显示当前用户说话
    public void enableAudioVolumeIndication(boolean enable){
        if (enable){
            // The first argument is the report interval in milliseconds: 1000 asks for a report
            // each second, and disabling passes 0.
            getRtcEngine().enableAudioVolumeIndication(1000,3,true);
        }else{
            getRtcEngine().enableAudioVolumeIndication(0,3,false);
        }
    }

    // 设置视频
    public void enableLocalVideo(boolean enable){
        getRtcEngine().enableLocalVideo(enable);
    }

    // 观众
    public void setAudienceRole(){
        getRtcEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
    }

    // 主播
    public void setBroadcasterRole(){
        getRtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
    }

    /**
     * 获取agora引擎线程
     */
    protected final AgoraEngineThread requireEngineThread(){
        return getEngineThread();
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that call super.onCreate first can use the engine straight after, since
        // startEngine has already waited for it.
        startEngine();
        synchronized (AgoraBaseFragment.class){
            engineUsers++;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check avoids a detach after another instance has already cleared the
        // shared thread. Subclasses detach before the thread exits.
        if (requireEngineThread()!=null){
            onDetachEngine();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        boolean last;
        synchronized (AgoraBaseFragment.class){
            // Example: with two instances alive the first destroy takes the count from 2 to 1 and
            // keeps the thread, and the second takes it from 1 to 0 and stops it.
            last = --engineUsers <= 0;
        }
        // Only the last instance stops the shared thread.
        if (last && requireEngineThread()!=null){
            stopEngine();
        }
    }

    protected abstract void onDetachEngine();

}
