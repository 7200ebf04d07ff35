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
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.MultiplayerVideoListFragment;
import com.zalveren.miaolive.ui.voiceroom.VoiceRoomJobTest;
import com.zalveren.miaolive.ui.voiceroom.fragment.EmojiDialogFragment;
import com.zalveren.miaolive.ui.multiplayervideo.view.ChatRoomAnchorView;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.ApiServer;

/** An emoji picked in the multi room's chat input goes to the room (20910) and shows as the sender's emoji line. */
@RunWith(RobolectricTestRunner.class)
public class MultiRoomEmojiJobTest {

    private static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(view.isShown() && view.getWidth() > 0);
        view.performClick();
    }

    @Test
    public void anEmojiPickedInTheInputShowsAsTheSendersLine() throws Exception {
        ApiServer.start();
        FragmentActivity host = StartApp.logIn("5282", "emoji123");
        MultiplayerVideoListFragment list = new MultiplayerVideoListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        list.lazyLoad();
        RoomActivity room = VoiceRoomJobTest.openFirstRoom(list.requireView().findViewById(R.id.recycler_view));
        RoomViewModel model = new ViewModelProvider(room).get(RoomViewModel.class);
        // the four seats start empty; the room's host shows on seat 0 once the enter (sent 400 ms after opening) is answered
        ChatRoomAnchorView seats = room.findViewById(R.id.chat_room_anchor_view);
        await(() -> seats.getDataList().get(0).getUser().getIdx() != 0);

        tap(room.findViewById(R.id.iv_public_talk));
        tap(room.findViewById(R.id.iv_emoji));
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), EmojiDialogFragment.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), EmojiDialogFragment.class).getView() != null);
        View panel = LiveRoomJobsTest.find(room.getSupportFragmentManager(), EmojiDialogFragment.class).requireView();
        RecyclerView page = (RecyclerView) ((ViewGroup) panel.findViewById(R.id.emoji_viewpager)).getChildAt(0);
        await(() -> { ShadowLooper.idleMainLooper(); return page.getChildCount() > 0; });
        tap(page.getChildAt(0)); // the first emoji, "Smile"

        await(() -> lastChat(model) != null && lastChat(model).getType() == 290);
        assertEquals(290, lastChat(model).getType());
        assertEquals(1, lastChat(model).getEmoji().getEmoId());
        assertEquals(User.get().getIdx(), lastChat(model).getFromUserIdx());
        StartApp.logOut(host);
    }

    private static Chat lastChat(RoomViewModel model) {
        List<Chat> chats = model.getPublicChatList();
        return chats == null || chats.isEmpty() ? null : chats.get(chats.size() - 1);
    }
}
