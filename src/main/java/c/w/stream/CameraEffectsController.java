/*
 * Builds and drives a CameraEngine with effect processing for a GLSurfaceView preview. The
 * constructor only stores preview size, frame rate and camera facing. init must run afterwards to
 * check the license against sourcePath, initialise the effects SDK, create and configure the
 * engine and start it. setRendererConfig and setSourcePath must be called before init, because
 * init reads each of them only once. onPause releases the effects manager and pauses the engine,
 * and onResume rebuilds both.
 */
package c.w.stream;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.effects.camera.render.engine.CameraEngine;

import sensetime.senseme.com.effects.utils.EffectUtils;
import sensetime.senseme.com.effects.utils.SdkUtils;
import sensetime.senseme.com.effects.utils.LicenseUtils;

public class CameraEffectsController extends BaseEngineController{


    /**
     * Set by onPause, so onResume restarts the effects manager and engine only after an actual
     * pause. An onResume with no pause before it only clears the flag.
     */
    private boolean paused = false;
    private Context context;
    private GLSurfaceView glView;

    private int previewWidth;
    private int previewHeight;
    private int frameRate ;
    private int cameraFacing;

    private EffectUtils effectsManager;
    private CameraEngine.RendererConfig rendererConfig;

    public CameraEffectsController(Context context,
                                   GLSurfaceView glView,
                                   int previewWidth,
                                   int previewHeight,
                                   int frameRate,
                                   int cameraFacing) {

        this.context = context;
        this.glView = glView;
        this.previewWidth=previewWidth;
        this.previewHeight = previewHeight;
        this.frameRate =frameRate;
        this.cameraFacing = cameraFacing;
    }

    public void onPause(){
        if (effectsManager != null) {
            effectsManager.release();
        }
        if (engine != null) {
            engine.onPause();
        }
        paused = true;
    }

    public void onResume(){
        if (paused) {
            if (effectsManager != null) {
                effectsManager.init();
            }
            if (engine != null) {
                engine.onResume();
            }
        }
        paused = false;
    }

    public void setRendererConfig(CameraEngine.RendererConfig rendererConfig ){
        this.rendererConfig = rendererConfig;
    }

    /**
     * 初始化
     */
    public void init() {

        LicenseUtils.checkLicense(this.context, sourcePath);
        SdkUtils.initSdk(context);

        effectsManager = new EffectUtils(context);

        // The capture image size is fixed at 1280x720, whatever preview dimensions were passed to
        // the constructor.
        engine = new CameraEngine(
            context,
            null,
            glView,
            null,
            previewWidth,//Width
            previewHeight,//Height
            1280,//imageWidth
            720,//imageHeight
            frameRate,
            cameraFacing);

        // The engine field must be assigned before createConfig runs, because createConfig copies
        // it into the config.
        engine.setConfig(createConfig());
        engine.setSensorEnabled(true);
        engine.setGyroscopeEnabled(true);

        engine.setRendererConfig(rendererConfig);

        // init leaves the engine running and paused false, so onResume does nothing until a later
        // onPause.
        engine.onResume();
        effectsManager.init();
    }

}
