/*
 * Shared base for controllers that wrap a CameraEngine. Subclasses assign the protected engine,
 * callback and sourcePath fields, and the effect setters forward their values to the engine. Each
 * setter first checks engine for null, so calls made before a subclass creates the engine are
 * dropped rather than stored.
 */
package c.w.stream;

import com.effects.camera.render.engine.CameraEngine;

/**
 * 流媒体引擎控制器，包含公用的引擎控制方法，例如美颜，滤镜等
 */
public abstract class BaseEngineController {

    protected DeliveryCallback callback;
    protected CameraEngine engine;
    protected String sourcePath;

    /**
     * 添加贴纸
     */
    public void setSticker(String path) {
        if (engine != null) {
            engine.setSticker(path);
        }
    }

    /**
     * 设置水平翻转
     */
    public void setVideoMirror(boolean isMirror) {
        if (engine != null){
            engine.setMirror(isMirror);
        }
    }

    /**
     * 创建配置
     */
    public EngineConfig createConfig(){
        // Copies whatever engine and callback are set when it is called. With a null callback, the
        // config's callback is not set.
        EngineConfig config = new EngineConfig();
        config.setEngine(engine);
        if(callback != null) {
            config.setCallback(callback);
        }
        return config;
    }

    /**
     * 引擎未创建或已就绪时返回 true
     */
    public boolean isReady(){
        // A missing engine counts as ready, so callers polling before init are not held up.
        return engine == null || engine.isReady();
    }

    /**
     * 设置特效强度
     */
    public void setEffectIntensity(int type, float level) {
        if (engine != null) {
            engine.setEffectIntensity(type, level);
        }
    }

    /**
     * 设置美颜等级
     */
    public void setBeautyLevel(float level) {
        if (engine != null) {
            engine.setBeautyLevel(level);
        }
    }

    /**
     * 设置滤镜
     */
    public void setFilterPath(String path) {
        if (engine != null) {
            engine.setFilter(path);
        }
    }

    /**
     * 删除所有特效
     */
    public void clearEffects() {
        if (engine != null) {
            engine.clearEffects();
        }
    }

    public void setSourcePath(String sourcePath){
        this.sourcePath = sourcePath;
    }
}
