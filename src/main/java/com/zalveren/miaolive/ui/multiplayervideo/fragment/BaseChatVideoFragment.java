/*
 * Base for chat video fragments. It joins an RTC channel and, whenever a remote video starts,
 * builds a texture view for it and leaves its placement to subclasses. Subclasses must set
 * channelName before calling joinChannel or setProfileAndJoin, which also register this fragment
 * for engine callbacks. onDetachEngine leaves the channel and unregisters, and the session
 * disposables are cleared when the view is destroyed.
 */
package com.zalveren.miaolive.ui.multiplayervideo.fragment;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.ui.fragment.agora.BaseCameraVideoRendererFragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.agora.rtc.mediaio.AgoraTextureView;
import io.agora.rtc.mediaio.MediaIO;

/**
 * Chat video base
 */

public abstract class BaseChatVideoFragment extends BaseCameraVideoRendererFragment {
    protected String channelName;
    protected CompositeDisposable session;

    /**
     * Runs on the UI thread with a view already set to byte-array buffers in I420 format. The
     * subclass attaches that view for the given uid.
     */
    protected abstract void setupRemoteView(AgoraTextureView videoView, int uid);

    @Override
    public void onUserJoined(final int uid, int elapsed) {
        // do nothing here
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        // do nothing here
    }


    @Override
    public void onRemoteVideoStarted(final int uid) {
        // The engine callback arrives off the main thread; views must be created on the UI thread.
        // getActivity() is null once detached, so the callback is skipped then.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // The engine is checked again inside the posted runnable, because it may be gone by
            // the time the runnable runs.
            if (requireEngineThread() != null) {
                final AgoraTextureView surfaceV = new AgoraTextureView(activity);
                surfaceV.setBufferType(MediaIO.BufferType.BYTE_ARRAY);
                surfaceV.setPixelFormat(MediaIO.PixelFormat.I420);

                setupRemoteView(surfaceV, uid);
            }
        });
    }

    @Override
    protected void onDetachEngine() {
        requireEngineThread().leaveChannel(channelName);
        getCallbackRegistry().removeListener(this);
    }

    @Override
    public Application getHostApplication() {
        return AppHolder.getInstance();
    }

    @Override
    protected int[] getVideoDimensions() {
        return new int[]{320, 240};
    }

    protected void joinChannel() {
        getCallbackRegistry().addListener(this);

        Bundle args = getArguments();
        // With no arguments or no channel name, the listener is still registered but no join
        // happens. A uid missing from the bundle reads as 0.
        if (args != null && channelName != null) {
            int uid = args.getInt("uid");
            requireEngineThread().configEngine(2);
            requireEngineThread().joinChannel(channelName, uid);
        }
    }

    /**
     * The 480x480 profile is set first so that the join that follows uses it.
     */
    protected void setProfileAndJoin(int frameRate, int bitrate) {
        requireEngineThread().getRtcEngine()
                .setVideoProfile(480, 480,
                        frameRate, bitrate);
        joinChannel();
    }

    /**
     * Turning local video on switches to the broadcaster role, and turning it off switches to the
     * audience role.
     */
    void toggleLocalVideo(boolean enabled) {
        if (enabled) {
            setBroadcasterRole();
        } else {
            setAudienceRole();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (session != null) {
            session.clear();
        }
    }
}
