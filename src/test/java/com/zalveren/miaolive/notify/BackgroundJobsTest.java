/*
 * Delivers push payloads to GTMessageService and phone-state broadcasts to the app just as the
 * system would, then checks the side effects. Those effects are notifications and their content
 * intents, a started PingService, a log upload recorded by standin.ApiServer, a crash file written
 * after app start, and the pause state of VideoFragment's player. push() builds and sends one
 * message per call. callState() sets the shadow TelephonyManager's state before broadcasting, so
 * the receiver reads the new state. Private player state is read by reflection through field().
 */
package com.zalveren.miaolive.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.services.GTMessageService;
import com.zalveren.miaolive.services.PingService;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fragment.VideoFragment;
import com.zalveren.miaolive.util.AppLogger;
import com.zalveren.miaolive.util.FileUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import standin.ApiServer;

/** Push messages and the phone-call receiver, delivered as the system delivers them. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Builds a payload in the shape the service reads: "other" is wrapped in a JSON object,
     * Base64-encoded with NO_WRAP so the value has no line breaks, and placed in custom_content;
     * the payload goes in as bytes in the "payload" extra. Then one service instance is created
     * and given one start command.
     */
    private static void push(JSONObject other, String title) throws Exception {
        String custom = Base64.encodeToString(new JSONObject().put("other", other).toString().getBytes(), Base64.NO_WRAP);
        String payload = new JSONObject().put("title", title).put("content", "body of " + title)
                .put("custom_content", custom).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GTMessageService.class).putExtra("payload", payload.getBytes());
        Robolectric.buildService(GTMessageService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aPushShowsANotificationThatOpensItsPageAndACommandShowsNone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // msgtype 2 with an http field produces a notification whose tap opens that page in
        // WebActivity.
        push(new JSONObject().put("msgtype", 2).put("http", "127.0.0.1/H5/Active/news.html"), "News");
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("News", shadowOf(notification).getContentTitle().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WebActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getStringExtra("url").startsWith("https://127.0.0.1/H5/Active/news.html?token="));

        // 999 is a remote command: a ping starts PingService and posts no notification
        push(new JSONObject().put("msgtype", 999).put("logType", 1).put("pingIp", "127.0.0.1"), "Ping");
        // The count is still 1, so the ping command added no notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent ping = shadowOf(app).getNextStartedService();
        assertEquals(PingService.class.getName(), ping.getComponent().getClassName());
        assertEquals("127.0.0.1", ping.getStringExtra("ip"));
    }

    @Test
    public void theStartMakesThePushChannelAndWritesCrashes() throws Exception {
        ApiServer.start();
        // The full app start is what creates the push channel and installs the crash handling that
        // the rest of this test checks.
        StartApp.run();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        push(new JSONObject().put("msgtype", 3), "Hello");
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Android 8+ drops a notification whose channel was never made
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        // a crash is written to the crash folder
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("a crash");
        });
        // The uncaught exception goes to the thread's uncaught-exception handler; join waits for
        // the thread to end, so the file is written before the folder is listed.
        crash.start();
        crash.join();
        String[] crashes = FileUtils.getCacheFile(RuntimeEnvironment.getApplication(), "crash").list();
        // list() returns null when the folder is missing, and the check needs exactly one file,
        // named with the prefix crash-.
        assertTrue(crashes != null && crashes.length == 1 && crashes[0].startsWith("crash-"));
    }

    @Test
    public void aLogCommandUploadsTheDaysLog() throws Exception {
        ApiServer.start();
        AppLogger.logInfo("a line of today's log"); // the app's own log, which the command sends
        push(new JSONObject().put("msgtype", 999).put("logType", 0), "Upload");
        // The upload runs asynchronously, so the test waits until ApiServer's recorded requests
        // include the upload path.
        MainLooper.await(() -> ApiServer.reports().stream().anyMatch(r -> r.startsWith("/logan/logan/upload.json")));
        String upload = ApiServer.reports().stream().filter(r -> r.startsWith("/logan/")).findFirst().get();
        // The pattern needs a size starting with 1 through 9, so an upload of 0 bytes fails; the
        // line logged above has to be in the file.
        assertTrue(upload, upload.matches(".*file=[1-9][0-9]* bytes.*"));
    }

    @Test
    public void aRingingPhonePausesTheRoomVideoAndTheCallsEndResumesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A bare FragmentActivity is enough to host VideoFragment, which gets the anchor's FLV
        // address through its "anchor" argument.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Anchor anchor = new Anchor();
        anchor.setFlv("http://127.0.0.1/live/1001.flv");
        Bundle args = new Bundle();
        args.putParcelable("anchor", anchor);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        // commitNow attaches the fragment right away; the idle that follows runs the work it
        // queued to start playback.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // player is a private field, so it is read by reflection; isPlaying is invoked the same
        // way and returns the int 1 while playing.
        Object player = field(fragment, VideoFragment.class, "player");
        assertEquals(1, (int) player.getClass().getMethod("isPlaying").invoke(player));

        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        callState(app, telephony, TelephonyManager.CALL_STATE_RINGING);
        // A ringing call sets the player's private videoPaused flag, and going back to idle clears
        // it.
        assertEquals(true, field(player, player.getClass(), "videoPaused"));

        callState(app, telephony, TelephonyManager.CALL_STATE_IDLE);
        assertEquals(false, field(player, player.getClass(), "videoPaused"));

        // an outgoing call goes off-hook without ringing: it pauses the video too
        callState(app, telephony, TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(true, field(player, player.getClass(), "videoPaused"));
        callState(app, telephony, TelephonyManager.CALL_STATE_IDLE);
    }

    /**
     * getDeclaredField looks only at the class it is given, not its superclasses, so the caller
     * passes the class that declares the field.
     */
    private static Object field(Object target, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** The phone's call state changes, as the system broadcasts it. */
    private static void callState(Context app, TelephonyManager telephony, int state) {
        // The state is set before the broadcast, because the receiver reads it from
        // TelephonyManager; idling the main looper then runs the receiver.
        shadowOf(telephony).setCallState(state);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
