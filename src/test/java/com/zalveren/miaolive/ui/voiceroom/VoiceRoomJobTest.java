package com.zalveren.miaolive.ui.voiceroom;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.voiceroom.adapter.VoiceGuestAdapter;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceRoomListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import standin.ApiServer;

/** The voice room (J27): found in the list, entered, a seat taken. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJobTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real room
    public void aRoomFromTheListIsEnteredAndASeatTaken() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn("5271", "voice123");
        assertTrue(User.get().isLogin());

        VoiceRoomListFragment list = new VoiceRoomListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RecyclerView rooms = list.requireView().findViewById(R.id.rv_list);
        RoomActivity room = openFirstRoom(rooms);

        // the room server sends the nine seats; an empty one is taken and shows me
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        assertEquals(9, seats.getAdapter().getItemCount());
        VoiceGuestAdapter adapter = (VoiceGuestAdapter) seats.getAdapter();
        assertEquals(0, adapter.getItem(2).getUser().getIdx());

        // a tap on the screen at an empty seat goes through the room's overlay to the seat; the server seats me there
        tapOnScreen(room, seats.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_seat));
        int me = User.get().getIdx();
        await(() -> ((VoiceGuestAdapter) seats.getAdapter()).getItem(2).getUser().getIdx() == me);
        assertEquals(me, ((VoiceGuestAdapter) seats.getAdapter()).getItem(2).getUser().getIdx());
        assertEquals(User.get().getNickname(), ((VoiceGuestAdapter) seats.getAdapter()).getItem(2).getUser().getNickname());
        // the gift button opens the gift panel at the bottom: the seat taken stays in sight above it
        tapOnScreen(room, room.findViewById(R.id.iv_gift));
        View panel = room.findViewById(R.id.gift_panel);
        await(() -> panel.isShown() && panel.getHeight() > 0);
        int[] seat = new int[2], gifts = new int[2];
        seats.findViewHolderForAdapterPosition(2).itemView.getLocationOnScreen(seat);
        panel.getLocationOnScreen(gifts);
        assertTrue(seat[1] + " above " + gifts[1], seat[1] < gifts[1]);
        // leaves the seat, the room and the account for the tests after
        StartApp.logOut(host);
    }

    /** A finger's tap at the middle of a view, given to the window as the screen gives it: the view on top there gets it. */
    public static void tapOnScreen(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            activity.getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Once the room list has loaded, taps its first room: the room screen it opens. */
    public static RoomActivity openFirstRoom(RecyclerView rooms) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        await(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() > 0);
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1080, 1920);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        rooms.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        return room;
    }
}
