// Stands in for the SenseTime effects render engine's FrameCallback (here under media.camera.effect),
// which no registry serves: receives each rendered frame.
package media.camera.effect.render.engine;

public interface FrameCallback {
    void onFrame(byte[] frame, int length, int width, long timestamp);
}
