/*
 * A Robolectric test that takes an AgoraEngineThread through its life: start, wait for the engine,
 * configure, join a channel, exit. A listener registered on the thread's event broadcaster records
 * the join callbacks, and the test pumps the main looper until one arrives. The final timed join
 * checks that exit lets the thread end.
 */
package c.w.audio;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import io.agora.rtc.IRtcEngineEventHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The engine thread of the video rooms: made on its own thread, it joins a channel and reports the
 * engine's events to the broadcaster's listeners, then stops.
 */
@RunWith(RobolectricTestRunner.class)
public class AgoraEngineThreadTest {

    @Test
    public void joinsAChannelAndReportsItThenStops() throws Exception {
        AgoraEngineThread thread = new AgoraEngineThread(ApplicationProvider.getApplicationContext());
        thread.start();
        // getRtcEngine is read only after waitUntilReady has returned.
        thread.waitUntilReady();
        assertNotNull(thread.getRtcEngine());

        List<String> joined = new ArrayList<>();
        thread.getEventBroadcaster().addListener(new Listener() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                joined.add(channel + "/" + uid);
            }
        });
        thread.configEngine(2);
        thread.joinChannel("room5001", 42);
        // This allows up to 100 rounds of 10 ms, about one second. Each round idles the paused
        // main looper so that tasks posted to it run; without idle, nothing delivered through it
        // would reach the listener.
        for (int i = 0; i < 100 && joined.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Comparing the whole list also checks that the join was reported exactly once.
        assertEquals("[room5001/42]", joined.toString());

        thread.exit();
        // join(2000) bounds the wait, so a thread that does not stop fails the assertion instead
        // of hanging the run.
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    /**
     * Every listener method has an empty body, so the test overrides only the one it watches.
     */
    private static class Listener implements EngineEventListener {
        public void onUserMuteAudio(int uid, boolean muted) {}
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {}
        public void onRemoteVideoStarted(int uid) {}
        public void onRemoteVideoStopped(int uid) {}
        public void onError(int error) {}
        public void onUserJoined(int uid, int elapsed) {}
        public void onUserMuteVideo(int uid, boolean muted) {}
        public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int totalVolume) {}
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
        public void onUserOffline(int uid, int reason) {}
        public void onRemoteAudioStarted(int uid) {}
    }
}
