// Stands in for the SenseTime effects render engine (the camera preview with beauty, filters and
// stickers; here com.effects.camera, also imported as media.camera.effect's RenderEngine), which no
// registry serves. There is no camera or GL here: the engine keeps only its running state; it
// renders no frame, applies no effect and calls no frame or texture callback.
package com.effects.camera.render.engine;

import android.content.Context;
import android.opengl.GLSurfaceView;

import media.camera.effect.render.engine.FrameCallback;

public class CameraEngine {

    /** Receives the texture of each rendered frame. */
    public interface RendererConfig {
        void onTexture(int textureId);
    }

    private boolean running;
    private long startTime;

    public CameraEngine(Context context, Object surface, GLSurfaceView glView, FrameCallback frameCallback,
                        int previewWidth, int previewHeight, int imageWidth, int imageHeight, int width, int fps) {
    }

    /** The app's stream configuration (its EngineConfig). */
    public void setConfig(Object config) {
    }

    public void setRendererConfig(RendererConfig rendererConfig) {
    }

    public void start() {
        onResume();
    }

    public void onResume() {
        if (!running) {
            running = true;
            startTime = System.currentTimeMillis();
        }
    }

    public void onPause() {
        running = false;
    }

    public void pause() {
        running = false;
    }

    public void pauseEffects() {
    }

    public void release() {
        running = false;
    }

    public boolean isReady() {
        return running;
    }

    public float getCurrentTime() {
        return running ? System.currentTimeMillis() - startTime : 0;
    }

    public long getRenderTimestamp() {
        return running ? System.currentTimeMillis() - startTime : 0;
    }

    public void setMirror(boolean mirror) {
    }

    public void setSticker(String path) {
    }

    public void reloadStickers() {
    }

    public void setFilter(String path) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setEffectIntensity(int type, float level) {
    }

    public void clearEffects() {
    }

    public void setSensorEnabled(boolean enabled) {
    }

    public void setGyroscopeEnabled(boolean enabled) {
    }

    public void setFaceDetectEnabled(boolean enabled) {
    }

    public void setRecordEnabled(boolean enabled) {
    }
}
