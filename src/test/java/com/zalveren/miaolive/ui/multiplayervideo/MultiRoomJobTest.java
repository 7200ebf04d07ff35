package com.zalveren.miaolive.ui.multiplayervideo;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.adapter.GalleryAdapter;
import com.zalveren.miaolive.ui.banner.LiveBeautyCapture;
import com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.OpenPlayDF;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.voiceroom.VoiceRoomJobTest;
import com.zalveren.miaolive.ui.multiplayervideo.dialog.UpMicManagerDialog;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomBottomDF;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.MultiplayerVideoListFragment;
import com.zalveren.miaolive.ui.multiplayervideo.view.ChatRoomAnchorView;

import c.w.stream.CameraEffectsController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** The multiplayer video room: found in the list, entered, its seats shown, a seat taken. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoomJobTest {

    @Test
    public void aRoomFromTheListIsEnteredAndASeatTaken() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        FragmentActivity host = StartApp.logIn("5281", "multi123");
        assertTrue(User.get().isLogin());

        MultiplayerVideoListFragment list = new MultiplayerVideoListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.lazyLoad();
        RecyclerView rooms = list.requireView().findViewById(R.id.recycler_view);
        RoomActivity room = VoiceRoomJobTest.openFirstRoom(rooms);

        // the room server sends its four seats with its host on seat 0; the seat view shows them
        ChatRoomAnchorView seats = room.findViewById(R.id.chat_room_anchor_view);
        await(() -> seats.getDataList().get(0).getUser().getIdx() == 5001);
        assertEquals(4, seats.getDataList().size());
        assertEquals("Anchor 5001", seats.getDataList().get(0).getUser().getNickname());
        assertEquals(0, seats.getDataList().get(1).getUser().getIdx());

        // a tap on an empty seat's "up" (as the seat view hands it on), then "up" on the panel it opens, asks for the seat
        // (30015); a user's request waits for the room's managers: the app shows it waiting
        seats.getMHaveClickInterface().onChildClick(seats.findViewById(R.id.iv_up_chat), 1, seats.getDataList().get(1).getUser());
        View up = room.findViewById(R.id.tv_up);
        await(() -> up.isShown());
        up.performClick();
        View upIcon = room.findViewById(R.id.iv_up_room);
        await(() -> !upIcon.isEnabled());
        assertFalse(upIcon.isEnabled());
        StartApp.logOut(host);
    }

    @Test
    public void anOwnerOpensTheirRoomFromGoLiveAndTakesASeatAsItsHost() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        HomeActivity home = (HomeActivity) StartApp.run();
        int me = User.get().getIdx();
        ApiServer.giveRoom(5002, 1, me); // the operators give the account a multi room
        RoomActivity room = openOwnRoom(home);

        // its owner is its host (lead 100): seat 0 is taken at once, no waiting for a manager
        ChatRoomAnchorView seats = takeSeatZero(room, me);
        assertTrue(room.findViewById(R.id.iv_up_room).isEnabled());

        // on seat 0, its seat queue shows the seat's time (600 s from taking it) and Apply again; 100 s on, a guest the owner
        // seats brings the room's seats with the time left (500 s); Apply again (30025) starts it again from 600 s
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(100));
        ShadowBaseJNISocket.join(5002, "guest", 0);
        ShadowBaseJNISocket.askSeat(5002, "guest", 0);
        UpMicManagerDialog queue = seatQueue(room, "Time left: 09:5\\d");
        assertTrue(queue.requireView().findViewById(R.id.bt_reTime).isShown());
        RecyclerView asking = queue.requireView().findViewById(R.id.rvList);
        await(() -> asking.getChildCount() == 1);
        asking.getChildAt(0).findViewById(R.id.bt_agree).performClick();
        await(() -> shownTime(room).matches("Time left: 08:1\\d"));
        assertTrue(shownTime(room), shownTime(room).matches("Time left: 08:1\\d"));
        queue.requireView().findViewById(R.id.bt_reTime).performClick();
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerDialog.class) == null);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        seatQueue(room, "Time left: 09:5\\d").requireDialog().onBackPressed();

        // seated, the owner taps Chat, types a line and sends it (30023): the room's chat shows it under the owner's name
        room.findViewById(R.id.iv_public_talk).performClick();
        ((EditText) room.findViewById(R.id.edit_input)).setText("Welcome Lale and Kai");
        room.findViewById(R.id.bt_send).performClick();
        RecyclerView messages = room.findViewById(R.id.recycler_message);
        String line = User.get().getNickname() + ":\u00a0\u00a0Welcome Lale and Kai"; // the name set off by two no-break spaces
        await(() -> FansAndGuardJobTest.texts(messages).contains(line));
        assertTrue(FansAndGuardJobTest.texts(messages), FansAndGuardJobTest.texts(messages).contains(line));
        StartApp.logOut(home);
    }

    @Test
    public void theHostSeesTheSeatRequestsWaitingAndSeatsOne() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        HomeActivity home = (HomeActivity) StartApp.run();
        ApiServer.giveRoom(5002, 1, User.get().getIdx());
        // a user in the room asks for a seat before its host comes in
        int early = ShadowBaseJNISocket.join(5002, "early", 0);
        ShadowBaseJNISocket.askSeat(5002, "early", 1);
        RoomActivity room = openOwnRoom(home);

        // the host coming in gets the requests waiting: its seat manager lists them
        View manager = room.findViewById(R.id.maoliao_sd);
        await(manager::isShown);
        assertTrue(manager.isShown());
        manager.performClick();
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerDialog.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerDialog.class).getView() != null);
        RecyclerView list = LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerDialog.class).requireView()
                .findViewById(R.id.rvList);
        await(() -> list.getChildCount() == 1);
        assertEquals("early", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // another asks while the host is in: the list has both
        Thread.sleep(600); // the top row takes a new list at most twice a second
        int late = ShadowBaseJNISocket.join(5002, "late", 0);
        ShadowBaseJNISocket.askSeat(5002, "late", 0);
        await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());

        // "agree" on the first seats it: the seats show the user, the list keeps the other
        list.getChildAt(0).findViewById(R.id.bt_agree).performClick();
        ChatRoomAnchorView seats = room.findViewById(R.id.chat_room_anchor_view);
        await(() -> seated(seats, early));
        assertTrue(seated(seats, early));
        await(() -> list.getChildCount() == 1);
        assertEquals("late", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // back in the room, the newcomer's head in the top row opens its card; its manage sheet makes it a manager (1070) at
        // the first try: the toast names the user
        LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerDialog.class).requireDialog().onBackPressed();
        RecyclerView heads = room.findViewById(R.id.recycler_room_user);
        await(() -> head(heads, late) != null);
        View head = head(heads, late);
        assertTrue(head != null && head.findViewById(R.id.iv_user_head).isShown());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the room takes a tap at most twice a second
        head.performClick();
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), UserCardDF.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), UserCardDF.class).getView() != null);
        LiveRoomJobsTest.find(room.getSupportFragmentManager(), UserCardDF.class).requireView().findViewById(R.id.iv_police_seal).performClick();
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), ChatRoomBottomDF.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), ChatRoomBottomDF.class).getView() != null);
        View make = LiveRoomJobsTest.find(room.getSupportFragmentManager(), ChatRoomBottomDF.class).requireView().findViewById(R.id.bottom_handle_manager);
        assertTrue(make.isShown());
        make.performClick();
        MainLooper.awaitToast(room.getString(R.string.mutli_manager, "late"));

        // users coming in one after another: the chat's newest entry line is replaced by the next one's, and the room stays up
        RecyclerView messages = room.findViewById(R.id.recycler_message);
        for (String name : new String[]{"Ivo", "Lale"}) {
            Thread.sleep(600);
            ShadowBaseJNISocket.join(5002, name, 0);
            await(() -> FansAndGuardJobTest.texts(messages).contains(name));
        }
        assertFalse(FansAndGuardJobTest.texts(messages).contains("Ivo"));
        StartApp.logOut(home);
    }

    /** The seat time of the owner on seat 0 running out (30037, 2 s): the room hears each second left, and the 0 once. */
    @Test
    public void theSeatsTimeRunningOutIsHeardOnce() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        HomeActivity home = (HomeActivity) StartApp.run();
        int me = User.get().getIdx();
        ApiServer.giveRoom(5002, 1, me);
        RoomActivity room = openOwnRoom(home);
        ChatRoomAnchorView seats = takeSeatZero(room, me);

        java.util.List<Long> heard = new java.util.ArrayList<>(); // what the room's seat listener is told, in order
        ChatRoomAnchorView.SeatClickListener roomListener = seats.getMHaveClickInterface();
        seats.setMHaveClickInterface(new ChatRoomAnchorView.SeatClickListener() {
            @Override
            public void onChildClick(View view, int pos, RoomUser user) {
                roomListener.onChildClick(view, pos, user);
            }

            @Override
            public void onItemClick(View view) {
                roomListener.onItemClick(view);
            }

            @Override
            public void onCountdownTick(long time) {
                heard.add(time);
                roomListener.onCountdownTick(time);
            }
        });
        byte[] countdown = com.zalveren.struct.StructCodec.encodeValues(me, 2, 0); // user, seconds, red from
        com.zalveren.miaolive.net.BaseSocket.getInstance().onDefaultMessage(30037, countdown, countdown.length);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the room takes it 200 ms on
        await(() -> heard.contains(0L));
        assertEquals(java.util.Arrays.asList(1L, 0L), heard);
        StartApp.logOut(home);
    }

    /** The seat's camera preview: a new preview surface (a seat taken after the beauty panel's) stops the camera of the one before. */
    @Test
    public void aNewPreviewSurfaceStopsTheCameraOfTheOneBefore() throws Exception {
        FragmentActivity activity = org.robolectric.Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveBeautyCapture capture = new LiveBeautyCapture(activity, null);
        capture.setSurfaceView(new GLSurfaceView(activity));
        java.lang.reflect.Field engine = LiveBeautyCapture.class.getDeclaredField("engine");
        engine.setAccessible(true);
        CameraEffectsController first = (CameraEffectsController) engine.get(capture);
        assertTrue(first.isReady());
        capture.setSurfaceView(new GLSurfaceView(activity));
        assertFalse(first.isReady());
    }

    /** The head of that user in a room's top row, the row laid out. */
    private static View head(RecyclerView heads, int idx) {
        FansAndGuardJobTest.texts(heads);
        for (int i = 0; i < heads.getChildCount(); i++) {
            RoomUser user = ((GalleryAdapter) heads.getAdapter()).getItem(heads.getChildAdapterPosition(heads.getChildAt(i)));
            if (user != null && user.getIdx() == idx) return heads.getChildAt(i);
        }
        return null;
    }

    /** The seat queue the manager icon opens, once its time shows (as the pattern has it). */
    private static UpMicManagerDialog seatQueue(RoomActivity room, String time) throws Exception {
        room.findViewById(R.id.maoliao_sd).performClick();
        await(() -> shownTime(room).matches(time)); // "" until the dialog and its time show
        assertTrue(shownTime(room), shownTime(room).matches(time));
        return LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerDialog.class);
    }

    private static String shownTime(RoomActivity room) {
        UpMicManagerDialog queue = LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerDialog.class);
        View time = queue == null || queue.getView() == null ? null : queue.requireView().findViewById(R.id.tv_time);
        return time == null || !time.isShown() ? "" : ((TextView) time).getText().toString();
    }

    private static boolean seated(ChatRoomAnchorView seats, int idx) {
        for (int i = 0; i < seats.getDataList().size(); i++) if (seats.getDataList().get(i).getUser().getIdx() == idx) return true;
        return false;
    }

    /** Home's go-live sheet: the multi button opens the account's one room. */
    /** The room's owner, as its host, taps seat 0's up button and takes the seat. */
    private static ChatRoomAnchorView takeSeatZero(RoomActivity room, int me) throws Exception {
        ChatRoomAnchorView seats = room.findViewById(R.id.chat_room_anchor_view);
        await(() -> seats.getDataList().size() == 4 && User.get().getLed() == 100);
        seats.getMHaveClickInterface().onChildClick(seats.findViewById(R.id.iv_up_chat), 0, seats.getDataList().get(0).getUser());
        View up = room.findViewById(R.id.tv_up);
        await(() -> up.isShown());
        up.performClick();
        await(() -> seats.getDataList().get(0).getUser().getIdx() == me);
        return seats;
    }

    private static RoomActivity openOwnRoom(HomeActivity home) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.findViewById(R.id.iv_home_top_live).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentByTag("OpenPlayDF") != null
                && home.getSupportFragmentManager().findFragmentByTag("OpenPlayDF").getView() != null);
        OpenPlayDF sheet = (OpenPlayDF) home.getSupportFragmentManager().findFragmentByTag("OpenPlayDF");
        java.lang.reflect.Field rooms = OpenPlayDF.class.getDeclaredField("liveRoomManage");
        rooms.setAccessible(true);
        await(() -> { // the sheet has the account's rooms (/Room/MyLiveRoom)
            try {
                return rooms.get(sheet) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        sheet.requireView().findViewById(R.id.type_mulipy).performClick();
        android.content.Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
    }
}
