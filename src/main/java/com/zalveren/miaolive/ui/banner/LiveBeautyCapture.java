/*
 * Drives camera capture through a CameraEffectsController that draws into a GLSurfaceView, and
 * passes each rendered texture to the Agora engine as a custom video source. setSurfaceView builds
 * the controller, applies saved beauty settings half a second later and registers the source.
 * Frames are passed on only between the source's onStart and onStop, and only while a consumer
 * from onInitialize is held. pause and resume forward to the controller and update a paused flag
 * that restartCapture checks, and onBeautyType applies a setting and saves it as JSON for the next
 * start.
 */
package com.zalveren.miaolive.ui.banner;

import android.opengl.GLSurfaceView;

import androidx.fragment.app.FragmentActivity;

import c.w.audio.AgoraEngineThread;
import c.w.stream.CameraEffectsController;

import com.zalveren.miaolive.callback.BeautyTypeListener;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.AnchorBeautyType;
import com.zalveren.miaolive.model.LiveParameter;
import com.zalveren.miaolive.util.GsonUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

import java.util.HashMap;

public class LiveBeautyCapture implements BeautyTypeListener {
    /**
     * These fields are static, so setResolution changes what getResolution reports for every
     * instance; frames are still sent with a fixed 720 by 1280.
     */
    private static int width = 1280;
    private static int height = 720;

    private GLSurfaceView surfaceView;
    private CameraEffectsController engine;
    private IVideoFrameConsumer frameConsumer;
    /**
     * Starts as true, so restartCapture does nothing until resume is called.
     */
    private boolean paused = true;
    private boolean started = false;
    /**
     * May be null, in which case registerVideoSource builds the source but registers nothing.
     */
    private final AgoraEngineThread videoSink;
    private final FragmentActivity activity;
    private  AnchorBeautyType beautyParams;

    public LiveBeautyCapture(FragmentActivity activity, AgoraEngineThread videoSink) {
        this.activity = activity;
        this.videoSink = videoSink;
    }

    private void registerVideoSource() {
        IVideoSource videoSource = new IVideoSource() {
            @Override
            public boolean onInitialize(IVideoFrameConsumer iVideoFrameConsumer) {
                // The consumer and the started flag are written by engine callbacks and read in
                // the render callback, which copies the consumer to a local before its null check.
                frameConsumer = iVideoFrameConsumer;
                return true;
            }

            @Override
            public boolean onStart() {
                started = true;
                return true;
            }

            @Override
            public void onStop() {
                started = false;
            }

            @Override
            public void onDispose() {
                frameConsumer = null;
            }

            @Override
            public int getBufferType() {
                return MediaIO.BufferType.TEXTURE.intValue();
            }

            @Override
            public int getCaptureType() {
                return 0;

            }

            @Override
            public int getContentHint() {
                return 0;

            }
        };
        if (videoSink != null) {
            videoSink.setVideoSource(videoSource);
        }
    }

    private void startCapture() {
        LiveParameter liveParameter = LiveParameter.getInstance();
        // A previous controller is paused before it is replaced.
        if (engine != null) {
            engine.onPause();
        }
        // A frame rate of 0 from LiveParameter falls back to 20.
        engine = new CameraEffectsController(activity, surfaceView, liveParameter.getCaptureWidth(),
                liveParameter.getCaptureHeight(), liveParameter.getMaxRate(), liveParameter.getFrame() == 0 ? 20 : liveParameter.getFrame());
        // An identity matrix, so textures pass without extra transform. Each frame is sent as a 2D
        // texture of 720 by 1280 with rotation 180 and the current time in milliseconds.
        final float[] transform = {
                1, 0, 0, 0,
                0, 1, 0, 0,
                0, 0, 1, 0,
                0, 0, 0, 1};
        engine.setRendererConfig(textureId -> {
            if (started) {
                IVideoFrameConsumer consumer = frameConsumer;
                if (consumer != null)
                    consumer.consumeTextureFrame(textureId,
                            MediaIO.PixelFormat.TEXTURE_2D.intValue(),
                            720, 1280, 180,
                            System.currentTimeMillis(), transform);
            }
        });
        engine.setSourcePath(AppConfigManager.getInstance().getStringConfig());
        engine.init();
        // Saved settings are read now but applied 500 ms later on the main thread. If none were
        // saved or parsing gives null, defaults are applied, and onBeautyType then writes them
        // back.
        beautyParams = GsonUtils.fromJson(MmkvPrefs.getString("beauty_params", ""), AnchorBeautyType.class);
        surfaceView.postDelayed(() -> {
            if (beautyParams == null)
                beautyParams = new AnchorBeautyType();
            onBeautyType(beautyParams);
        }, 500);
        registerVideoSource();
    }

    public void pause() {
        if (engine != null) {
            engine.onPause();
        }
        paused = true;
    }

    /**
     * Called when the preview surface is taken away: capture stops as in pause.
     */
    public void release() {
        pause();
    }

    public void resume() {
        if (engine != null) {
            engine.onResume();
        }
        paused = false;
    }

    public Integer[] getResolution() {
        return new Integer[]{width, height};
    }

    public void restartCapture() {
        // Clears effects only while not paused, using the controller built by setSurfaceView.
        if (paused) return;
        engine.clearEffects();
    }

    public boolean isEnabled() {
        return true;
    }

    public void setResolution(int width, int height) {
        LiveBeautyCapture.width = width;
        LiveBeautyCapture.height = height;
    }

    /**
     * Setting the surface starts capture; calling it again pauses the old controller and builds a
     * new one.
     */
    public void setSurfaceView(GLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        startCapture();
    }

    @Override
    public void onBeautyType(AnchorBeautyType anchorBeautyType) {
        // Each key in the beauty map is sent as an effect intensity, followed by the beauty level
        // and filter. The object then becomes the current settings and is saved under
        // beauty_params, which startCapture reads.
        HashMap<Integer, Float> beautyParamsMap = anchorBeautyType.getBeautyArray();
        for (Integer key:beautyParamsMap.keySet()){
            engine.setEffectIntensity(key, beautyParamsMap.get(key));
        }
        engine.setBeautyLevel(anchorBeautyType.getFilterValue());
        engine.setFilterPath(anchorBeautyType.getFilterMode());
        beautyParams = anchorBeautyType;
        //保存 beauty_params
        MmkvPrefs.putString("beauty_params",GsonUtils.toJson(anchorBeautyType));
    }
}
