/*
 * Bundles the camera engine and the delivery callback, each set by its own setter and null until
 * then.
 */
package c.w.stream;

import com.effects.camera.render.engine.CameraEngine;

/**
 * What a stream engine is built with: the camera engine that renders the preview, and the callback
 * told about the delivery (delay and errors).
 */
public class EngineConfig {

    private CameraEngine engine;
    private DeliveryCallback callback;

    public void setCallback(DeliveryCallback callback) {
        this.callback = callback;
    }

    public void setEngine(CameraEngine engine) {
        this.engine = engine;
    }
}
