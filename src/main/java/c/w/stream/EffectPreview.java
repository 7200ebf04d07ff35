/*
 * Runs an effects camera preview in a GLSurfaceView and feeds its video frames and encoded audio
 * to an RtmpDeliveryWorker. start adds a container to the parent or activity, then posts a
 * runnable that sizes the GL view, builds the CameraEngine and only then sets state to running.
 * Both data callbacks drop input while the state is idle; otherwise they copy each buffer and
 * queue it on the worker. stopAll nulls the worker and start creates a new one. release and resume
 * pause and restart the engine, and removeContainer tears down the views.
 */
package c.w.stream;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.audio.AacEncoder;
import media.camera.effect.render.engine.FrameCallback;
import com.effects.camera.render.engine.CameraEngine;
import sensetime.senseme.com.effects.utils.EffectUtils;
import sensetime.senseme.com.effects.utils.LicenseUtils;
import sensetime.senseme.com.effects.utils.SdkUtils;

import java.util.Collections;
import java.util.List;

public class EffectPreview extends BaseEngineController
{
    public static interface PreviewListener extends StreamPublisher.StatusListener
    {
        public void onFpsUpdate(int fps);

        public void onTimeUpdate(int duration);
    }

    /**
     * State values are plain instance ints compared with ==: 0 idle, 1 running, 2 paused.
     */
    private int STATE_IDLE = 0;
    private int STATE_RUNNING = 1;
    private int STATE_PAUSED = 2;

    private Activity activity = null;
    private FrameLayout container;
    private GLSurfaceView glView = null;

    private EffectUtils effectUtils = null;
    private List<String> stickers;
    private String result;
    /**
     * Milliseconds since the first video frame, updated on every later frame and not reset by
     * stopAll.
     */
    private long elapsed;
    private long firstFrameTime = 0;
    private long sampleTime = 0;
    /**
     * Defaults only; the constructor always overwrites targetWidth and targetFps.
     */
    private int targetWidth = 600;
    private int targetFps = 20;

    private boolean frameReceived;

    private int state = STATE_IDLE;
    private ViewGroup parent;

    private RtmpDeliveryWorker encoder = new RtmpDeliveryWorker();

    private PreviewListener listener;

    private int inputWidth = 0;
    private int inputHeight = 0;

    /**
     * The engine calls this once per processed video frame.
     */
    private FrameCallback frameCallback = new FrameCallback()
    {
        long windowStart = 0;
        int frameCount = 0;

        @Override
        public void onFrame(byte[] frame, int length, int width, long timestamp)
        {
            if (state == STATE_IDLE)
            {
                return;
            }

            frameReceived = true;
            // The first frame only stamps the start time, so elapsed stays at its old value until
            // the second frame.
            if (firstFrameTime == 0)
            {
                firstFrameTime = System.currentTimeMillis();
            }
            else
            {
                elapsed = System.currentTimeMillis() - firstFrameTime;
            }

            if (windowStart == 0)
            {
                windowStart = firstFrameTime;
            }

            // Counts frames in a one-second window. With windowStart 1000, a frame at 2000 ms
            // resets the count to 0 and starts a new window at 2000.
            frameCount++;
            long now = System.currentTimeMillis();
            if (windowStart != 0 && now - windowStart >= 1000)
            {
                frameCount = 0;
                windowStart = now;
            }

            // Copies exactly length bytes so the queued buffer does not share the array passed in.
            byte[] data = new byte[length];
            System.arraycopy(frame, 0, data, 0, length);
            encoder.enqueueVideo(data, length, timestamp, width);
        }
    };

    private AacEncoder renderer;

    private AacEncoder.Listener renderCallback = new AacEncoder.Listener()
    {
        @Override
        public void onError(int code)
        {
            resetPipeline();
            removeContainer();
            if (listener != null)
            {
                listener.onStatus(code);
            }
        }

        @Override
        public void onEncoded(byte[] frame, int length)
        {
            if (state == STATE_IDLE)
            {
                return;
            }

            // Reads the current worker once for this call.
            RtmpDeliveryWorker encoder = EffectPreview.this.encoder;
            if (firstFrameTime == 0)
            {
                firstFrameTime = System.currentTimeMillis();
            }

            byte[] data = new byte[length];
            System.arraycopy(frame, 0, data, 0, length);

            // Audio is stamped with wall-clock time. sampleTime grows by a fixed 23 for each
            // buffer and is zeroed by stopAll.
            encoder.enqueueAudio(data, length, System.currentTimeMillis());
            sampleTime += 23;
        }
    };

    /**
     * width and height are the input size. wx and fps become targetWidth and targetFps, which the
     * engine receives at start.
     */
    public EffectPreview(Activity activity, ViewGroup parent, int width, int height, int wx, int fps)
    {
        this.inputWidth = width;
        this.inputHeight = height;
        this.activity = activity;
        this.parent = parent;
        this.targetWidth = wx;
        this.targetFps = fps;
    }

    public void resetPipeline()
    {
        stopAll();
    }

    /**
     * The field is cleared at once, so a second call returns early. The posted runnable then
     * empties the container, removes it from its parent, and pauses and releases the engine.
     */
    public void removeContainer()
    {
        if (container == null)
        {
            return;
        }

        // A final local copy is needed because the field is set to null below, before the runnable
        // runs.
        final FrameLayout container = this.container;
        container.post(new Runnable()
        {
            @Override
            public void run()
            {
                container.removeAllViews();
                ((ViewGroup) container.getParent()).removeView(container);
                if (engine != null)
                {
                    engine.pause();
                    engine.release();
                }
                engine = null;
                EffectPreview.this.container = null;
            }
        });
        this.container = null;
    }

    /**
     * Pauses effects and resets a running worker but leaves state unchanged, so the frame
     * callbacks keep queueing data.
     */
    public void pause()
    {
        if (engine != null)
        {
            engine.pauseEffects();
        }

        if (encoder != null && encoder.isRunning())
        {
            encoder.reset();
        }
    }

    /**
     * The engine's current time, truncated to int, or 0 when there is no engine.
     */
    public int getCurrentPosition()
    {
        if (engine != null)
        {
            return (int) engine.getCurrentTime();
        }

        return 0;
    }

    /**
     * Sets idle first so both callbacks drop data from here on. Then it stops the renderer,
     * releases the engine and drops the worker. The engine field itself is not nulled.
     */
    public void stopAll()
    {
        state = STATE_IDLE;
        sampleTime = 0;
        firstFrameTime = 0;
        if (renderer != null)
        {
            renderer.stop();
        }

        if (engine != null)
        {
            engine.pause();
            engine.release();
        }

        if (encoder != null)
        {
            encoder.reset();
            encoder = null;
        }
    }

    /**
     * Pauses rather than frees the renderer and engine; the paused state is what lets resume
     * re-initialise the effects.
     */
    public void release()
    {
        if (renderer != null)
        {
            renderer.pause();
        }

        if (effectUtils != null)
        {
            effectUtils.release();
        }

        if (engine != null)
        {
            engine.pause();
        }

        state = STATE_PAUSED;
    }

    public void setListener(PreviewListener listener)
    {
        this.listener = listener;
    }

    /**
     * With a 9:16 target (0.5625): a 1080x2400 area gives ratio 0.45, so fitWidth =
     * 0.5625/0.45*1080 = 1350, shifted left by 135 to centre. A 1080x1800 area gives 0.6, so
     * fitHeight = 1920 and fitWidth stays 1080. A 1080x1920 area fits exactly.
     */
    public void fitAspectRatio(float outputWidth, float outputHeight)
    {
        if (container == null || glView == null)
        {
            return;
        }

        // Fit the GL view to a 9:16 frame inside the given area
        float previewRatio = 9f / 16f;
        // The ratio is always short side over long side, so a landscape area is measured the same
        // way as a portrait one.
        float screenRatio = 0f;
        if (outputWidth < outputHeight)
        {
            screenRatio = outputWidth / outputHeight;
        }
        else
        {
            screenRatio = outputHeight / outputWidth;
        }

        float fitWidth;
        float fitHeight;
        // The 0.00001 margin treats nearly equal ratios as an exact fit.
        if (screenRatio - previewRatio > 0.00001)
        {
            fitHeight = (int) (screenRatio / previewRatio * outputHeight);
            fitWidth = outputWidth;
        }
        else
        {
            if (previewRatio - screenRatio > 0.00001)
            {
                fitWidth = (int) (previewRatio / screenRatio * outputWidth);
            }
            else
            {
                fitWidth = outputWidth;
            }
            fitHeight = outputHeight;
        }

        if (fitHeight < outputHeight)
        {
            glView.setTranslationY((outputHeight - fitHeight) / 2.0f);
        }

        if (fitWidth > outputWidth)
        {
            glView.setTranslationX((outputWidth - fitWidth) / 2.0f);
        }
        // Reuses the view's existing layout params, which start set when it added the view.
        ViewGroup.LayoutParams layoutParams = glView.getLayoutParams();
        layoutParams.width = (int) fitWidth;
        layoutParams.height = (int) fitHeight;
        glView.setLayoutParams(layoutParams);
        glView.invalidate();
    }

    /**
     * The renderer restarts on every call. The effects and the engine restart only after release
     * has set the paused state.
     */
    public void resume()
    {
        if (this.renderer != null)
        {
            this.renderer.start();
        }

        // Undoes release: the effects utility and the engine start again.
        if (state == STATE_PAUSED)
        {
            if (effectUtils != null)
            {
                effectUtils.init();
            }

            if (engine != null)
            {
                engine.onResume();
            }

            state = STATE_RUNNING;
        }
    }

    public void setSticker(String path)
    {
        setStickers(Collections.singletonList(path));
    }

    /**
     * Stores the list and asks the engine to reload stickers. If the worker exists but is not
     * running, delivery starts from index 0 with that list.
     */
    public void setStickers(List<String> urls)
    {
        this.stickers = urls;
        CameraEngine engine = this.engine;
        if (engine != null)
        {
            engine.reloadStickers();
        }

        RtmpDeliveryWorker encoder = this.encoder;
        if (encoder != null)
        {
            if (!encoder.isRunning())
            {
                encoder.setStartIndex(0);
                List<String> stickers = this.stickers;
                encoder.startDelivery(stickers);
            }
        }
    }

    public void start()
    {
        // A failed license check only shows a toast; setup goes on either way.
        if (!LicenseUtils.checkLicense(this.activity, sourcePath))
        {
            Toast.makeText(activity, "Check License！", Toast.LENGTH_SHORT).show();
        }

        SdkUtils.initSdk(this.activity);

        glView = new GLSurfaceView(activity);
        // The local and the field point at the same new container, which the posted runnable reads
        // back through the field.
        final FrameLayout container = this.container = new FrameLayout(activity);

        if (parent != null)
        {
            parent.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else
        {
            activity.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Replaces the worker that stopAll set to null.
        if (encoder == null)
        {
            encoder = new RtmpDeliveryWorker();
        }
        renderer = new AacEncoder(renderCallback);

        // Posting defers sizing until the container has been laid out, so its width and height are
        // real values. The math matches fitAspectRatio.
        this.container.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Fit the GL view to a 9:16 frame inside the container
                float previewRatio = 9f / 16f;
                float outputWidth = EffectPreview.this.container.getWidth();
                float outputHeight = EffectPreview.this.container.getHeight();
                float screenRatio = 0f;

                if (outputWidth < outputHeight)
                {
                    screenRatio = outputWidth / outputHeight;
                }
                else
                {
                    screenRatio = outputHeight / outputWidth;
                }

                float fitWidth;
                float fitHeight;
                if (screenRatio - previewRatio > 0.00001)
                {
                    fitHeight = (int) (screenRatio / previewRatio * outputHeight);
                    fitWidth = outputWidth;
                }
                else
                {
                    if (previewRatio - screenRatio > 0.00001)
                    {
                        fitWidth = (int) (previewRatio / screenRatio * outputWidth);
                    }
                    else
                    {
                        fitWidth = outputWidth;
                    }
                    fitHeight = outputHeight;
                }

                // The GL view is added at the fitted size, then translated so the frame is
                // centred.
                EffectPreview.this.container.addView(glView, new ViewGroup.LayoutParams((int) fitWidth, (int) fitHeight));
                if (fitHeight < outputHeight)
                {
                    glView.setTranslationY((outputHeight - fitHeight) / 2.0f);
                }

                if (fitWidth > outputWidth)
                {
                    glView.setTranslationX((outputWidth - fitWidth) / 2.0f);
                }

                effectUtils = new EffectUtils(activity.getApplicationContext());
                // Input size, target width and target fps pass straight through; face detection
                // and recording are turned on before start.
                engine = new CameraEngine(activity, null, glView, frameCallback,
                        inputWidth, inputHeight, 1280, 720, targetWidth, targetFps);
                engine.setConfig(createConfig());
                engine.setFaceDetectEnabled(true);
                engine.setRecordEnabled(true);
                engine.start();
                effectUtils.init();
                // The state becomes running only here, on the UI thread, so frames arriving
                // earlier are dropped.
                state = STATE_RUNNING;
            }
        });

        // The listener reaches the worker only if it was set before start; a later setListener is
        // not passed on.
        if (this.listener != null)
        {
            encoder.setCallback(this.listener);
        }
    }

    public void setMirror(boolean value)
    {
        if (engine != null)
        {
            engine.setMirror(value);
        }
    }

    /**
     * Only message code 2 is handled: its object's text is kept in result.
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 2)
            {
                result = msg.obj.toString();
            }
        }
    };

    public void onStatus(int i, String s, String s1, int i1, String s2)
    {

    }

    /**
     * Only toggles mute on the renderer; nothing is released here.
     */
    public void destroy()
    {
        if (renderer != null)
        {
            renderer.toggleMute();
        }
    }
}
