package com.zalveren.miaolive.ui.voiceroom;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.MainLooper.awaitToast;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.live.RoomBarJobTest;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.RoomCardDF;
import com.zalveren.miaolive.ui.fragment.WebBottomDialogFragment;
import com.zalveren.miaolive.ui.fragment.roomGame.VoiceGameListDF;
import com.zalveren.miaolive.ui.fragment.seat.AudienceFragment;
import com.zalveren.miaolive.ui.voiceroom.adapter.VoiceGuestAdapter;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceRoomFragment;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceRoomListFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.miaolive.util.ServerUrls;
import com.zalveren.struct.FixedString;
import com.zalveren.struct.StructCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


import standin.ApiServer;

/** The voice room: found in the list, entered, a seat taken. */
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
        // the room server makes my seat the boss seat (31013: shown, seat, its picture's address); the seat keeps the whole address
        String boss = ApiServer.start() + "/img/boss_seat.png";
        byte[] record = StructCodec.encodeValues(1, 2, new FixedString(boss, 256));
        BaseSocket.getInstance().onDefaultMessage(31013, record, record.length);
        ShadowLooper.idleMainLooper();
        assertEquals(boss, ((VoiceGuestAdapter) seats.getAdapter()).getItem(2).getUser().getBossSvgaUrl());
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

    /** The VIP button of the room's top bar opens its VIP panel: the audience page lists the room's users, a tap on one opens their card. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void theVipButtonListsTheRoomsUsersToOpenOnesCard() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn("5273", "voice123");
        VoiceRoomListFragment list = new VoiceRoomListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RoomActivity room = openFirstRoom(list.requireView().findViewById(R.id.rv_list));
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9); // sent after the room's users

        tapOnScreen(room, room.findViewById(R.id.ll_online_vip));
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), AudienceFragment.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), AudienceFragment.class).getView() != null);
        AudienceFragment audience = LiveRoomJobsTest.find(room.getSupportFragmentManager(), AudienceFragment.class);
        ViewGroup tabs = audience.requireParentFragment().requireView().findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick(); // "Audience"
        RecyclerView users = audience.requireView().findViewById(R.id.recycler_view);
        await(() -> texts(users).contains("5273"));
        assertTrue(texts(users), texts(users).contains("5273"));
        for (int i = 0; i < users.getChildCount(); i++) {
            if (texts(users.getChildAt(i)).contains("5273")) users.getChildAt(i).performClick();
        }
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        StartApp.logOut(host);
    }

    /**
     * The top bar's follow word follows the room (the API keeps the follow) and goes; the room's head opens the room's
     * card, whose button then unfollows it, and the follow word is back.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real room
    public void theFollowWordFollowsTheRoomAndItsCardUnfollowsIt() throws Exception {
        RoomActivity room = enterRoom("5275");
        RoomViewModel roomModel = room.getVM(RoomViewModel.class);
        int roomId = roomModel.getRoomId();
        assertEquals(0, LiveApi.getChatRoomFollowInfo(roomId, 1).blockingFirst().followState);
        await(() -> roomModel.getRoomFollowInfo().getValue() != null); // the room asks its follow state as it sets up
        View follow = room.findViewById(R.id.tv_follow);
        assertTrue(follow.isShown());

        tapOnScreen(room, follow);
        await(() -> LiveApi.getChatRoomFollowInfo(roomId, 1).blockingFirst().followState == 1 && !follow.isShown());
        assertEquals(1, LiveApi.getChatRoomFollowInfo(roomId, 1).blockingFirst().followState);
        assertFalse(follow.isShown());

        // a viewer's tap on the room's head opens the room's card; its button says the room is followed and unfollows it
        Object before = roomModel.getRoomFollowInfo().getValue();
        tapOnScreen(room, room.findViewById(R.id.iv_player_head));
        // the card asks the room's state afresh as it opens: its answer comes before the tap (a late one would undo the unfollow)
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), RoomCardDF.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), RoomCardDF.class).getView() != null
                && roomModel.getRoomFollowInfo().getValue() != before);
        TextView button = LiveRoomJobsTest.find(room.getSupportFragmentManager(), RoomCardDF.class).requireView().findViewById(R.id.tv_room_follow);
        await(() -> "Unfollow".contentEquals(button.getText()));
        StartApp.writePng(button.getRootView(), new java.io.File("target/voice-room-card.png"));
        assertTrue(button.isShown());
        button.performClick();
        await(() -> LiveApi.getChatRoomFollowInfo(roomId, 1).blockingFirst().followState == 0 && "Follow".contentEquals(button.getText()));
        assertEquals(0, LiveApi.getChatRoomFollowInfo(roomId, 1).blockingFirst().followState);
        await(follow::isShown);
        assertTrue(follow.isShown());
        StartApp.logOut(room);
    }

    /** The top bar's ranking word opens the room's ranking page in a bottom dialog. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void theRankingWordOpensTheRoomsRankingPage() throws Exception {
        RoomActivity room = enterRoom("5276");
        tapOnScreen(room, room.findViewById(R.id.ll_chat_top));
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), WebBottomDialogFragment.class) != null);
        WebBottomDialogFragment page = LiveRoomJobsTest.find(room.getSupportFragmentManager(), WebBottomDialogFragment.class);
        assertTrue(page.isShowing());
        String url = shadowOf((WebView) page.requireView().findViewById(R.id.web)).getLastLoadedUrl();
        assertTrue(url, url.contains(ServerUrls.CHAT_TOP_PATH) && url.contains("roomid=" + room.getVM(RoomViewModel.class).getRoomId()));
        StartApp.logOut(room);
    }

    /** Lines that come in while the chat is scrolled back are counted on the unread word; a tap on it goes back to the newest. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void theUnreadCountGoesBackToTheNewestLines() throws Exception {
        RoomActivity room = enterRoom("5277");
        RecyclerView lines = room.findViewById(R.id.recycler_message);
        tapOnScreen(room, room.findViewById(R.id.iv_public_talk));
        for (int i = 1; i <= 16; i++) {
            int count = lines.getAdapter().getItemCount();
            ((EditText) room.findViewById(R.id.edit_input)).setText("line " + i);
            room.findViewById(R.id.bt_send).performClick();
            await(() -> lines.getAdapter().getItemCount() > count);
        }
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1); // the user scrolls back to the oldest
        await(() -> ((LinearLayoutManager) lines.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        ((EditText) room.findViewById(R.id.edit_input)).setText("one more");
        room.findViewById(R.id.bt_send).performClick();
        TextView unread = room.findViewById(R.id.unread_message);
        await(() -> unread.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unread.getVisibility());

        tapOnScreen(room, unread);
        await(() -> ((LinearLayoutManager) lines.getLayoutManager()).findFirstVisibleItemPosition() == 0);
        assertEquals(View.GONE, unread.getVisibility());
        assertEquals(0, ((LinearLayoutManager) lines.getLayoutManager()).findFirstVisibleItemPosition());
        StartApp.logOut(room);
    }

    /** In the voice room: the gift panel offers the seated users; one picked, a gift picked and sent is paid and shows in the room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aGiftToASeatedUserIsPaidAndShownInTheRoom() throws Exception {
        RoomActivity room = enterRoom("5278");
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        tapOnScreen(room, seats.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_seat));
        int me = User.get().getIdx();
        await(() -> ((VoiceGuestAdapter) seats.getAdapter()).getItem(2).getUser().getIdx() == me);
        long cash = User.get().getCash();

        tapOnScreen(room, room.findViewById(R.id.iv_gift));
        View panel = room.findViewById(R.id.gift_panel);
        RecyclerView recipients = panel.findViewById(R.id.rv_anchor);
        await(() -> panel.isShown() && recipients.getChildCount() == 1 && RoomBarJobTest.findText(panel, "Heart") != null);
        tapOnScreen(room, recipients.getChildAt(0)); // the seated user
        View heart = RoomBarJobTest.findText(panel, "Heart");
        while (!heart.isClickable()) heart = (View) heart.getParent(); // the grid cell the name sits in
        tapOnScreen(room, heart);
        tapOnScreen(room, panel.findViewById(R.id.btn_send));
        await(() -> User.get().getCash() == cash - 10);
        assertEquals(cash - 10, User.get().getCash());
        assertTrue(panel.isShown()); // taps inside the panel keep it open
        tapOnScreen(room, seats); // a tap on the room above the panel closes it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the slide down, and a while after
        assertFalse(panel.isShown());
        ViewGroup channels = room.findViewById(R.id.rl_gift_container);
        await(() -> texts(channels).contains(User.get().getNickname()));
        assertTrue(texts(channels), texts(channels).contains(User.get().getNickname()));
        StartApp.logOut(room);
    }

    /** A line over the 40-character limit is refused with a notice and stays in the box, to be shortened and sent. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aLineOverTheLimitStaysInTheBox() throws Exception {
        RoomActivity room = enterRoom("5280");
        tapOnScreen(room, room.findViewById(R.id.iv_public_talk));
        EditText box = room.findViewById(R.id.edit_input);
        String line = "a line that runs on past the forty characters a line may have";
        box.setText(line);
        room.findViewById(R.id.bt_send).performClick();
        awaitToast(room.getString(R.string.msg_content));
        assertEquals(line, box.getText().toString());
        StartApp.logOut(room);
    }

    /** A swipe up goes on to the next voice room of the list: only that room's seat view is left on the screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aSwipeUpGoesOnToTheNextRoomsSeats() throws Exception {
        ApiServer.start();
        ApiServer.giveRoom(6007, 2, 1001); // a second voice room in the list, after the voice anchor's 6001
        RoomActivity room = enterRoom("5283");
        RoomViewModel model = room.getVM(RoomViewModel.class);
        int first = model.getRoomId();
        View screen = room.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        float x = screen.getWidth() / 2f;
        int[][] moves = {{MotionEvent.ACTION_DOWN, 500}, {MotionEvent.ACTION_MOVE, 450}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_UP, 100}};
        for (int i = 0; i < moves.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now + i * 50L, moves[i][0], x, moves[i][1], 0);
            screen.dispatchTouchEvent(event);
            event.recycle();
        }
        await(() -> model.getRoomId() != first && room.findViewById(R.id.rv_seat) != null
                && ((RecyclerView) room.findViewById(R.id.rv_seat)).getAdapter() != null
                && ((RecyclerView) room.findViewById(R.id.rv_seat)).getAdapter().getItemCount() == 9);
        assertEquals(6007, model.getRoomId());
        assertEquals(1, room.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VoiceRoomFragment).count());
        StartApp.logOut(room);
    }

    /** Each button of the room's bottom bar, at phone size, is on screen with its word; the one saying "Chat" opens the chat input. */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachButtonOfTheBarSaysWhatItDoes() throws Exception {
        RoomActivity room = enterRoom("5279");
        ShadowLooper.idleMainLooper();
        StartApp.writePng(room.getWindow().getDecorView(), new java.io.File("target/voice-room-bar.png"));
        assertBarWorded(room, room.findViewById(R.id.rl_bottom_button), R.id.iv_public_talk, R.id.iv_private_talk, R.id.iv_gift, R.id.iv_game_person);
        assertBarWorded(room, room.getWindow().getDecorView(), R.id.iv_voice_more, R.id.iv_close, R.id.iv_my_task, R.id.iv_blind_box);
        // the side buttons that keep their own view class say their word in a label laid over them
        for (int[] button : new int[][]{{R.id.lottie_game, R.id.tv_lottie_game_word}, {R.id.rl_rank_top, R.id.tv_rank_top_word}}) {
            android.graphics.Rect image = new android.graphics.Rect(), word = new android.graphics.Rect();
            assertTrue(room.findViewById(button[0]).getGlobalVisibleRect(image) && room.findViewById(button[1]).getGlobalVisibleRect(word) && image.contains(word));
            assertTrue(((TextView) room.findViewById(button[1])).getText().length() > 0);
        }
        // the one saying "Games" lists the room's games; back closes the list
        tapOnScreen(room, room.findViewById(R.id.iv_game_person));
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class) != null
                && StartApp.shownTexts(LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class).requireView()).contains("Dice"));
        VoiceGameListDF games = LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class);
        assertTrue(StartApp.shownTexts(games.requireView()).toString(), StartApp.shownTexts(games.requireView()).contains("Dice"));
        games.requireDialog().onBackPressed();
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class) == null);
        // the side's game entry lists them too
        tapOnScreen(room, room.findViewById(R.id.lottie_game));
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class) != null);
        LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class).requireDialog().onBackPressed();
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), VoiceGameListDF.class) == null);
        View chat = room.findViewById(R.id.iv_public_talk);
        assertEquals(room.getString(R.string.room_bar_talk), chat.getContentDescription().toString());
        tapOnScreen(room, chat);
        await(() -> room.findViewById(R.id.vs_input).isShown());
        assertTrue(room.findViewById(R.id.vs_input).isShown());
        StartApp.logOut(room);
    }

    /** The voice anchor list's adapter shows a row for each anchor with its name, place, lucky number and charm. */
    @Test
    public void theAnchorListShowsARowForEachAnchor() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.zalveren.miaolive.model.VoiceAnchorItem anchor = new com.zalveren.miaolive.model.VoiceAnchorItem();
        anchor.setUseridx(5001);
        anchor.setMyName("Lale");
        anchor.setGps("Izmir");
        anchor.setLuckyidx(888);
        anchor.setCharmValue(1200);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new com.zalveren.miaolive.ui.voiceroom.adapter.VoiceAnchorAdapter(java.util.Collections.singletonList(anchor), activity));
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("Lale", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Izmir", ((TextView) row.findViewById(R.id.tv_gps)).getText().toString());
        assertEquals("888", ((TextView) row.findViewById(R.id.tv_lucky_id)).getText().toString());
        assertEquals(com.zalveren.miaolive.util.NumberFormatUtil.formatCharm(activity, 1200), ((TextView) row.findViewById(R.id.tv_charm)).getText().toString());
    }

    /** The bar's buttons that show are each within the screen and write a word (at least those given). */
    public static void assertBarWorded(Activity room, View bar, int... buttons) {
        int width = room.getWindow().getDecorView().getWidth();
        List<View> shown = new java.util.ArrayList<>();
        collectWordButtons(bar, shown);
        for (View button : shown) {
            android.graphics.Rect onScreen = new android.graphics.Rect();
            assertTrue(button.getGlobalVisibleRect(onScreen) && onScreen.width() == button.getWidth() && onScreen.right <= width);
            assertTrue(button.getContentDescription() != null && button.getContentDescription().length() > 0);
        }
        for (int id : buttons) assertTrue(shown.contains(room.findViewById(id)));
    }

    private static void collectWordButtons(View view, List<View> into) {
        if (!view.isShown()) return;
        if (view instanceof com.zalveren.miaolive.ui.view.WordImageView) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectWordButtons(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Logs in, opens the first room of the voice-room list and waits for its nine seats. */
    private static RoomActivity enterRoom(String account) throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn(account, "voice123");
        VoiceRoomListFragment list = new VoiceRoomListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        RoomActivity room = openFirstRoom(list.requireView().findViewById(R.id.rv_list));
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        return room;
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
