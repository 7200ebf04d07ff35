/*
 * Confines an RtcEngine to one background thread. run prepares a Looper, creates the engine there,
 * signals readiness and then loops, while every other method sends its engine call to that Looper
 * through runOnEngine. The ready flag and this thread's monitor link run with waitUntilReady, and
 * handler and rtcEngine are the state shared across threads. exit reposts itself onto the engine
 * thread, so destroy and the Looper quit happen there.
 */
package c.w.audio;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * 角色：引擎线程
 * <p>
 * Owns the Agora RtcEngine of the rooms and runs its calls on a thread of its own with a Looper.
 * The engine is made on that thread with the app id from the manifest meta-data "AGORA"; its
 * events go to the {@link EngineEventBroadcaster}. start, then waitUntilReady, before use; exit,
 * then join, to stop it.
 */
public class AgoraEngineThread extends Thread {

    private final Application application;
    /**
     * Its engineEventHandler is passed to RtcEngine.create, so engine callbacks reach listeners
     * through this object.
     */
    private final EngineEventBroadcaster broadcaster = new EngineEventBroadcaster();
    /**
     * Written on the engine thread in run and read from callers' threads, hence volatile; null
     * until run has started.
     */
    private volatile Handler handler;
    /**
     * Set once in run under this object's monitor; waitUntilReady loops on it.
     */
    private volatile boolean ready;
    /**
     * Assigned on the engine thread; null before creation, after exit, or when creation threw.
     */
    private RtcEngine rtcEngine;

    public AgoraEngineThread(Application application) {
        super("AgoraEngineThread");
        this.application = application;
    }

    /**
     * The string meta-data of the application under key, or null when there is none.
     */
    public static String getMetaValue(Context context, String key) {
        try {
            // GET_META_DATA is needed, or info.metaData is not filled in.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing key or non-string value gives null from Bundle.getString, and that null
            // app id is then passed to RtcEngine.create.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // Made before the engine, so tasks posted while the engine is being created queue up and
        // run once Looper.loop starts.
        handler = new Handler(Looper.myLooper());
        try {
            rtcEngine = RtcEngine.create(application, getMetaValue(application, "AGORA"),
                    broadcaster.engineEventHandler);
        } catch (Exception e) {
            // After the finally block runs, this exception ends the thread; Looper.loop is never
            // reached and posted tasks never run.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error", e);
        } finally {
            // In finally so that waiters wake even when creation fails; they must then treat
            // getRtcEngine returning null as failure.
            synchronized (this) {
                ready = true;
                notifyAll();
            }
        }
        // Blocks here, running posted tasks, until exit quits the Looper.
        Looper.loop();
    }

    /**
     * Blocks until the engine has been made on this thread.
     */
    public synchronized void waitUntilReady() {
        while (!ready) {
            try {
                // The 50 ms timeout re-checks ready periodically, and the loop also covers
                // spurious wakeups.
                wait(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns, possibly before the engine exists.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public EngineEventBroadcaster getEventBroadcaster() {
        return broadcaster;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * Runs task on this thread: at once when called on it, else posted to its Looper.
     */
    private void runOnEngine(Runnable task) {
        // Before run has set handler, the task runs on the caller's thread, where rtcEngine may
        // still be null.
        if (Thread.currentThread() == this || handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    /**
     * Live broadcasting profile with video on, in the given client role (1 broadcaster, 2
     * audience).
     */
    public void configEngine(int clientRole) {
        runOnEngine(() -> {
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.enableVideo();
            rtcEngine.setClientRole(clientRole);
        });
    }

    public void setClientRole(int clientRole) {
        runOnEngine(() -> rtcEngine.setClientRole(clientRole));
    }

    public void joinChannel(String channel, int uid) {
        // The token argument is null and the optional info is an empty string, so only channel and
        // uid come from the caller.
        runOnEngine(() -> rtcEngine.joinChannel(null, channel, "", uid));
    }

    public void leaveChannel(String channel) {
        runOnEngine(() -> {
            // Checked because a leave can arrive after exit has cleared the engine.
            if (rtcEngine != null) rtcEngine.leaveChannel();
        });
    }

    public void setVideoSource(IVideoSource source) {
        runOnEngine(() -> rtcEngine.setVideoSource(source));
    }

    /**
     * Destroys the engine and ends the thread's Looper; the caller then joins the thread.
     */
    public void exit() {
        if (Thread.currentThread() != this && handler != null) {
            // Reposted so that destroy and the Looper quit run on the engine thread, after any
            // tasks already queued.
            handler.post(this::exit);
            return;
        }
        RtcEngine.destroy();
        rtcEngine = null;
        // When handler was null, the destroy above ran on the caller's thread and there is no
        // Looper of this thread to quit.
        if (Thread.currentThread() == this) {
            Looper.myLooper().quit();
        }
    }
}
