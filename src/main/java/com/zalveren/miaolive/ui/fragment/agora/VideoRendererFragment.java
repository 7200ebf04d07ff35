/*
 * Adds a LiveBeautyCapture renderer to the shared-engine base. onCreate builds it once the engine
 * thread is started and sets its resolution from the subclass's getVideoDimensions.
 * createVideoView hands each new GLSurfaceView to it.
 */
package com.zalveren.miaolive.ui.fragment.agora;

import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.zalveren.miaolive.ui.banner.LiveBeautyCapture;

public abstract class VideoRendererFragment extends AgoraBaseFragment {
    public LiveBeautyCapture videoRenderer ;
    protected GLSurfaceView videoView;

    protected GLSurfaceView createVideoView(){
        GLSurfaceView videoView=new GLSurfaceView(getContext());
        if (videoRenderer !=null){
            videoRenderer.setSurfaceView(videoView);
        }
        return videoView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it starts the engine thread that the capture is
        // given.
        super.onCreate(savedInstanceState);
        videoRenderer =new LiveBeautyCapture(getActivity(),requireEngineThread());
        videoRenderer.setResolution(getVideoDimensions()[0],getVideoDimensions()[1]);
    }

    protected abstract int[] getVideoDimensions();

}
