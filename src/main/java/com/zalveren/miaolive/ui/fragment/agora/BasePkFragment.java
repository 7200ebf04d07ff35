/*
 * Base for a PK screen that shows the local video view and one remote user's video on the shared
 * engine. onViewCreated creates the local GLSurfaceView, puts it in the self container as a media
 * overlay, then calls initPkStream. That call registers this fragment for engine events, sets the
 * video profile and the broadcaster role, and joins the channel from the arguments. When a remote
 * video starts, a renderer view is built on the UI thread in the other container; onDetachEngine
 * leaves the saved channel and unregisters.
 */
package com.zalveren.miaolive.ui.fragment.agora;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hudong.qianmeng.R;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

// 视频渲染 的PK直播
public abstract class BasePkFragment extends BaseCameraVideoRendererFragment{
    private FrameLayout selfVideoContainer;
    private FrameLayout otherVideoContainer;
    protected ConstraintLayout pkRoot;
    /**
     * Saved by initPkStream so onDetachEngine leaves the same channel.
     */
    private String channelId ;

    // 视频帧渲染
    private void renderRemoteVideo(int uid) {
        FrameLayout remoteContainer=otherVideoContainer;
        // Clearing first keeps at most one remote view, replacing the previous user's.
        remoteContainer.removeAllViews();
        if (remoteContainer.getChildCount() > 0 ){
            return ;
        }

        // 创建渲染视图并绑定远端用户的视频
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getHostApplication());
        remoteContainer.addView(surfaceView);
        getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView,VideoCanvas.RENDER_MODE_HIDDEN,uid));
        // The remote uid is kept as the view's tag.
        surfaceView.setTag(uid);

    }

    // 声网提供的监听回调
    // 远端用户开始有视频流是回调,加入房间的远端用户的用户 ID,用户已启用视频模块的时候调用。
    @Override
    public void onRemoteVideoStarted(int uid) {
        Activity activity=getActivity();
        if (activity != null ){
            // Rendering adds views, so it is posted to the UI thread; nothing is rendered once the
            // fragment has no activity.
            activity.runOnUiThread(()->renderRemoteVideo(uid));
        }
    }

    @Override
    protected void onDetachEngine() {
        requireEngineThread().leaveChannel(channelId);
        getCallbackRegistry().removeListener(this);
    }

    @Override
    protected int[] getVideoDimensions() {
        // Read by VideoRendererFragment.onCreate as width 1280 and height 720 for the capture
        // resolution.
        return new int[]{1280,720};
    }

    // 初始化 PK 直播流
    protected void  initPkStream(){
        // 设置视频编码属性 480*848
        requireEngineThread().getRtcEngine().setVideoProfile(480,848,15,610);
        // Registered before joining, so callbacks caused by the join reach this fragment.
        getCallbackRegistry().addListener(this);
        Bundle arguments=getArguments();
        // Needs arguments holding channelId and uid; a missing uid reads as 0.
        channelId =arguments.getString("channelId");
        int uid=arguments.getInt("uid");
        // 设置推流角色为主播
        requireEngineThread().setClientRole(1);
        // 加入频道
        requireEngineThread().joinChannel(channelId,uid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pk_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pkRoot = view.findViewById(R.id.pk_live_root);
        selfVideoContainer =view.findViewById(R.id.fl_oneself);
        otherVideoContainer =view.findViewById(R.id.fl_other);
        // 创建本地视频渲染视图
        videoView=createVideoView();
        videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        selfVideoContainer.addView(videoView);
        // 本地视频置于上层
        videoView.setZOrderMediaOverlay(true);
        // 初始化 PK 流
        initPkStream();

    }
}
