package c.w.stream;

import android.app.Activity;
import android.os.Looper;

import app.audio.AacEncoder;

import com.zalveren.deliver.RTMPDeliver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The effects preview that pushes its camera and microphone over RTMP: started again after a stop,
 * running again when resumed after a release, its audio's errors told to its listener, and the
 * push's connection closed when the push ends.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectPreviewTest {

    @Test
    public void aStoppedPreviewStartsAgainWithItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EffectPreview preview = new EffectPreview(activity, null, 1280, 720, 600, 20);
        preview.setListener(new Listener(new ArrayList<>()));
        preview.start();
        shadowOf(Looper.getMainLooper()).idle();
        preview.stopAll();
        preview.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.isReady());
    }

    @Test
    public void aReleasedPreviewRunsAgainOnResume() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EffectPreview preview = new EffectPreview(activity, null, 1280, 720, 600, 20);
        preview.start();
        shadowOf(Looper.getMainLooper()).idle();
        preview.release();
        preview.resume();
        try {
            assertTrue(preview.isReady());
            Field renderer = EffectPreview.class.getDeclaredField("renderer");
            renderer.setAccessible(true);
            Field paused = AacEncoder.class.getDeclaredField("paused");
            paused.setAccessible(true);
            assertFalse(paused.getBoolean(renderer.get(preview)));
        } finally {
            preview.stopAll();
        }
    }

    @Test
    public void anAudioErrorReachesTheListenerAsAStatus() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EffectPreview preview = new EffectPreview(activity, null, 1280, 720, 600, 20);
        List<String> heard = new ArrayList<>();
        preview.setListener(new Listener(heard));
        Field callback = EffectPreview.class.getDeclaredField("renderCallback");
        callback.setAccessible(true);
        ((AacEncoder.Listener) callback.get(preview)).onError(2); // as the encoder reports a failed recording
        assertEquals("[status 2]", heard.toString());
    }

    @Test
    public void aPushThatEndsClosesItsConnection() throws Exception {
        RtmpDeliveryWorker worker = new RtmpDeliveryWorker();
        List<Integer> closed = new CopyOnWriteArrayList<>();
        Field deliver = RtmpDeliveryWorker.class.getDeclaredField("deliver");
        deliver.setAccessible(true);
        deliver.set(worker, new RTMPDeliver() {
            @Override
            public synchronized void close(int id) {
                closed.add(id);
                super.close(id);
            }
        });
        worker.startDelivery(Collections.singletonList("rtmp://push.example/live/1"));
        for (int i = 0; i < 200 && !worker.isRunning(); i++) Thread.sleep(10);
        assertTrue(worker.isRunning());
        worker.reset(); // as the preview's pause does
        for (int i = 0; i < 200 && closed.isEmpty(); i++) Thread.sleep(10);
        assertEquals(1, closed.size());
    }

    private static class Listener implements EffectPreview.PreviewListener {
        private final List<String> heard;

        Listener(List<String> heard) {
            this.heard = heard;
        }

        public void onStatus(int status) {
            heard.add("status " + status);
        }

        public void onFpsUpdate(int fps) {
            heard.add("fps " + fps);
        }

        public void onTimeUpdate(int duration) {
            heard.add("time " + duration);
        }
    }
}
