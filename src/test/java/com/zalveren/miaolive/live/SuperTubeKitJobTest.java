/*
 * Drives the stream diagnostics kit end to end under Robolectric. It raises the account's level
 * and puts a stream on air through the socket shadow, opens the room, then pushes a chat line from
 * the anchor so that a message row exists to tap. From there it follows the row to the anchor's
 * card, the police-seal menu and its "Superkit" item. It checks that the kit's push address equals
 * the shadow's and that its on-air seconds lie between two readings of the elapsed clock. The
 * private text helper returns an empty string while the kit has no view, so the awaits can poll
 * it.
 */
package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.SuperTubeKitDialogFragment;
import com.zalveren.miaolive.ui.fragment.UserCardDF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.ShadowBaseJNISocket;

/** Stream diagnostics: a level-130 viewer opens the anchor's card, its menu's Superkit, and reads the anchor's stream. */
@RunWith(RobolectricTestRunner.class)
public class SuperTubeKitJobTest {

    @Test
    public void aSuperManagerOpensTheKitFromTheAnchorsCardAndSeesItsPushLinesAndTimeOnAir() throws Exception {
        ShadowBaseJNISocket.userLevel(StartApp.ACCOUNT, 130);
        int anchor = ShadowBaseJNISocket.onAir("anchor-kit");
        // Read right after onAir, so every duration computed from it is measured from no earlier
        // than the stream's start as the shadow records it.
        long wentLive = SystemClock.elapsedRealtime();
        RoomActivity room = LiveRoomJobsTest.openRoom(anchor);
        // Advancing the looper's clock by 90 s moves SystemClock too, so the kit's duration should
        // be about 90 rather than zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90)); // the anchor has been on air a while
        TopLayerFragment topLayer = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        byte[] line = "{\"fromPlat\":1,\"toPlat\":1,\"content\":\"hello kit\"}".getBytes(StandardCharsets.UTF_8);
        // The anchor is both sender and room, and the byte count comes from the UTF-8 encoding.
        // The resulting message row is what leads to the anchor's card.
        BaseSocket.getInstance().onChat(anchor, anchor, 0, line, line.length);
        RecyclerView messages = topLayer.requireView().findViewById(R.id.recycler_message);
        await(() -> texts(messages).contains("hello kit"));
        // Every row containing the line is clicked, so a duplicate row would be clicked as well.
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (texts(messages.getChildAt(i)).contains("hello kit")) messages.getChildAt(i).performClick();
        }
        // Both checks are needed: find may return the fragment before its view has been created,
        // and the card's views are used next.
        await(() -> find(topLayer.getChildFragmentManager(), UserCardDF.class) != null
                && find(topLayer.getChildFragmentManager(), UserCardDF.class).getView() != null);
        UserCardDF card = find(topLayer.getChildFragmentManager(), UserCardDF.class);
        // A private field read by reflection. If it is renamed, getDeclaredField throws
        // NoSuchFieldException and the test fails here.
        java.lang.reflect.Field flv = UserCardDF.class.getDeclaredField("liveFlv"); // the card's online info (its stream) has come
        flv.setAccessible(true);
        // The lambda cannot throw the checked IllegalAccessException, so it is rethrown as an
        // AssertionError.
        await(() -> { try { return flv.get(card) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        card.requireView().findViewById(R.id.iv_police_seal).performClick();
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // Integer division truncates, so 90 999 ms gives 90. Because it is taken before the menu
        // click, it is a lower bound for the shown value.
        long onAirBeforeAsking = (SystemClock.elapsedRealtime() - wentLive) / 1000; // the app's clock may move while the kit loads
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by their String.valueOf text. The click passes no view and uses
            // the index as both position and id.
            if ("Superkit".equals(String.valueOf(menu.getAdapter().getItem(i)))) menu.performItemClick(null, i, i);
        }
        // text yields "" until the kit's view exists, so this waits for the fragment and all three
        // fields together.
        await(() -> find(card.getChildFragmentManager(), SuperTubeKitDialogFragment.class) != null
                && !text(card, R.id.total_duration_tv).isEmpty() && !text(card, R.id.primary_ip_tv).isEmpty()
                && !text(card, R.id.server_push_ip_tv).isEmpty());
        assertEquals(ShadowBaseJNISocket.pushUrl(anchor), text(card, R.id.server_push_ip_tv));
        long shown = Long.parseLong(text(card, R.id.total_duration_tv));
        // The upper bound is read at assertion time. For example, with a lower bound of 90 and 91
        // by now, only 90 or 91 passes.
        assertTrue(shown + " s on air", onAirBeforeAsking <= shown && shown <= (SystemClock.elapsedRealtime() - wentLive) / 1000);
    }

    /**
     * Reads a text view inside the kit, which must already be in the card's child fragments or
     * find's result is dereferenced as null.
     */
    private static String text(UserCardDF card, int id) {
        View kit = find(card.getChildFragmentManager(), SuperTubeKitDialogFragment.class).getView();
        return kit == null ? "" : ((TextView) kit.findViewById(id)).getText().toString();
    }
}
