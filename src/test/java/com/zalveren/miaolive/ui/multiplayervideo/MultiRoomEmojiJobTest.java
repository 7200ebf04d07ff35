/*
 * Drives a signed-in user from the multi-room list into its first room, opens the chat input and
 * its emoji panel, and picks the first emoji with a real touch on the panel's dialog window. It
 * then reads the room's RoomViewModel public chat list. The newest entry must be a type 290 emoji
 * from this user with id 1 and a smile animation address built on the base address that
 * ApiServer.start() returns. A 20910 message with no pay medal key, pushed straight into
 * BaseSocket, must also land as a line. tap presses a view by click, touch by dispatched events,
 * and lastChat reads the end of the chat list.
 */
package com.zalveren.miaolive.ui.multiplayervideo;

import static com.zalveren.miaolive.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.MultiplayerVideoListFragment;
import com.zalveren.miaolive.ui.voiceroom.VoiceRoomJobTest;
import com.zalveren.miaolive.ui.voiceroom.fragment.EmojiDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.view.ChatRoomAnchorView;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.ApiServer;

/** An emoji picked in the multi room's chat input goes to the room (20910) and shows as the sender's emoji line. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoomEmojiJobTest {

    /**
     * Idles the main looper first so posted layout and binding run. It then requires the view to
     * be shown with a width, so a click on a view that is not really laid out fails the test.
     * performClick skips touch dispatch, so anything drawn over the view is not exercised.
     */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.isShown() && view.getWidth() > 0);
        view.performClick();
    }

    /** A touch at the middle of view, given to the window it is in (as the screen hands a finger's tap on it). */
    private static void touch(View window, View view) {
        // Coordinates are taken within the window because the events go to that window's
        // dispatchTouchEvent, not the activity's decor. For example, a view at (20, 300) in the
        // window, 100 wide and 60 high, is touched at (70, 330).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // DOWN and UP share one down time and one point, which makes a single tap. Each event
        // comes from the MotionEvent pool and is recycled right after it is dispatched.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEmojiPickedInTheInputShowsAsTheSendersLine() throws Exception {
        ApiServer.start();
        FragmentActivity host = StartApp.logIn("5282", "emoji123");
        MultiplayerVideoListFragment list = new MultiplayerVideoListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.lazyLoad();
        // openFirstRoom waits for the list's rooms, clicks the first one and builds the
        // RoomActivity from the intent that the click started.
        RoomActivity room = VoiceRoomJobTest.openFirstRoom(list.requireView().findViewById(R.id.recycler_view));
        RoomViewModel model = new ViewModelProvider(room).get(RoomViewModel.class);
        // the four seats start empty; the room's host shows on seat 0 once the enter (sent 400 ms after opening) is answered
        ChatRoomAnchorView seats = room.findViewById(R.id.chat_room_anchor_view);
        await(() -> seats.getDataList().get(0).getUser().getIdx() != 0);

        // Lets pending layout finish before the decor view is drawn into the PNG under target.
        ShadowLooper.idleMainLooper();
        StartApp.writePng(room.getWindow().getDecorView(), new File("target/multi-room-bar.png"));
        // Every shown word button under the bottom bar must sit within the screen width with a
        // content description, and these four ids must be among those buttons.
        VoiceRoomJobTest.assertBarWorded(room, room.findViewById(R.id.rl_bottom_button), R.id.iv_public_talk, R.id.iv_gift, R.id.iv_share, R.id.iv_up_room);
        assertTrue(room.findViewById(R.id.tv_player_head_word).isShown()); // the room's picture says "Room"
        assertEquals(room.getString(R.string.room_bar_room), ((android.widget.TextView) room.findViewById(R.id.tv_player_head_word)).getText().toString());
        tap(room.findViewById(R.id.iv_public_talk)); // "Chat"
        // word is LiveRoomJobsTest's reader for the label a button shows.
        assertEquals(room.getString(R.string.room_input_emoji), com.zalveren.miaolive.live.LiveRoomJobsTest.word(room.findViewById(R.id.iv_emoji)));
        tap(room.findViewById(R.id.iv_emoji));
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), EmojiDialogFragment.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), EmojiDialogFragment.class).getView() != null);
        EmojiDialogFragment emoji = LiveRoomJobsTest.find(room.getSupportFragmentManager(), EmojiDialogFragment.class);
        View panel = emoji.requireView();
        // The emoji pager's first child is its inner RecyclerView, whose children are the emoji
        // cells of the page on screen.
        RecyclerView page = (RecyclerView) ((ViewGroup) panel.findViewById(R.id.emoji_viewpager)).getChildAt(0);
        // Idling inside the condition lets each poll run the posted work that binds the cells.
        await(() -> { ShadowLooper.idleMainLooper(); return page.getChildCount() > 0; });
        View window = emoji.requireDialog().getWindow().getDecorView();
        StartApp.writePng(window, new File("target/emoji-panel.png"));
        assertEquals(room.getWindow().getDecorView().getWidth(), window.getWidth()); // the panel spans the screen's width
        // The count holds only if all five emoji the server lists are laid out as children of that
        // one page.
        assertEquals(5, page.getChildCount()); // Smile, Laugh, Cry, Wink and Dice
        assertEquals("Dice", ((android.widget.TextView) page.getChildAt(4).findViewById(R.id.tv_title)).getText().toString());
        View smile = page.getChildAt(0);
        assertTrue(smile.isShown() && smile.getWidth() > 0 && smile.getHeight() > 0);
        // touch is used instead of tap so that the event passes through the dialog window's own
        // dispatch, as a finger on the panel would.
        touch(window, smile); // the first emoji, "Smile"

        // lastChat is null until the list has entries, so the condition can poll without throwing.
        // The type check then picks out the emoji entry from other lines.
        await(() -> lastChat(model) != null && lastChat(model).getType() == 290);
        assertEquals(290, lastChat(model).getType());
        assertEquals(1, lastChat(model).getEmoji().getEmoId());
        assertEquals(ApiServer.start() + "/static/emoji/smile.svga", lastChat(model).getEmoji().getEmojiSvga()); // the animation it plays
        assertEquals(User.get().getIdx(), lastChat(model).getFromUserIdx());
        // an emoji message without the pay medal key (nPayMedel) shows its line just the same
        byte[] laugh = ("{\"fromIdx\":" + User.get().getIdx() + ",\"emoId\":2,\"msgType\":1,\"content\":\"0\"}").getBytes(StandardCharsets.UTF_8);
        // The JSON bytes go to onDefaultMessage as if the socket had received them under code
        // 20910. The length is the UTF-8 byte count.
        BaseSocket.getInstance().onDefaultMessage(20910, laugh, laugh.length);
        await(() -> model.getPublicChatList().get(0).getEmoji().getEmoId() == 2); // the newest line comes first
        assertEquals(ApiServer.start() + "/static/emoji/laugh.svga", model.getPublicChatList().get(0).getEmoji().getEmojiSvga());
        StartApp.logOut(host);
    }

    /**
     * Returns null for a null or empty list, so callers can poll before any chat has arrived.
     */
    private static Chat lastChat(RoomViewModel model) {
        List<Chat> chats = model.getPublicChatList();
        return chats == null || chats.isEmpty() ? null : chats.get(chats.size() - 1);
    }
}
