/*
 * Drives messaging flows end to end against ApiServer and ShadowBaseJNISocket, with the main
 * looper and EventBus doing the app's work. One test logs two accounts in turn to send a private
 * message and then receive it. Others push a system notice and find it on the system messages page
 * or in a voice room's private chat list, or send a private line from a live room's chat popup.
 * The shared helpers log in and wait for an IM id, log out after clearing the stored chat list,
 * push a notice and wait for the unread count, and search view trees for text. Every test starts
 * the server first and logs out in finally, so the next test begins with no user and no stored
 * conversations.
 */
package com.zalveren.miaolive.im.activity;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.chat.ChatMessageFactory;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.activity.MessageActivity;
import com.zalveren.miaolive.ui.banner.PrivateChatManager;
import com.zalveren.miaolive.ui.view.ChatPopupWindow;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.PrivateChatDialog;
import com.zalveren.miaolive.ui.fragment.SystemMessageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** A conversation opened and a private message sent to another user; a system message shown under messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest {

    /**
     * Collects the content of room message events of type 20007. Events are delivered on the
     * posting thread, so the copy-on-write list lets the test thread read safely while that thread
     * adds.
     */
    public static class Inbox {
        final List<Chat> chats = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onRoomMessage(EventRoomMessage message) {
            // The content is cast to Chat, so an event of this type must carry a Chat.
            if (message.getMsgType() == 20007) chats.add((Chat) message.getMsgContent());
        }
    }

    private static void login(FragmentActivity host, String account) throws InterruptedException {
        StartApp.logIn(host, account, "pw123");
        // Login counts as finished only once the user has an IM id, which is set asynchronously;
        // await blocks until that condition holds.
        await(() -> User.get().getImId() != null);
    }

    private static void logout(FragmentActivity host) {
        // The stored chat list is cleared before logging out, so the next account's chatWith
        // lookups see only conversations stored under that account.
        LocalDataStore.getInstance(host).setChatList(null);
        StartApp.logOut(host);
    }

    /** A system message for the user, pushed through the room server; waits until it is stored (off the main thread). */
    private static void notice(String head, String text) throws InterruptedException {
        // The count is reset first so that the wait below is met only by this notice, not by
        // unread messages left from before.
        ChatMessageFactory.getInstance().getUnreadState().setUnreadCount(0);
        ShadowBaseJNISocket.notice(User.get().getIdx(), head, text, 0);
        await(() -> ChatMessageFactory.getInstance().getUnreadState().getUnreadCount() > 0);
    }

    private static RoomUser chatWith(FragmentActivity host, int idx) {
        // Returns the first stored conversation whose idx matches, or null while none is stored;
        // the tests await a non-null result to know that a line has been kept.
        for (RoomUser user : LocalDataStore.getInstance(host).getChatList()) if (user.getIdx() == idx) return user;
        return null;
    }

    /**
     * Searches the view tree depth first for a TextView whose text contains the given substring.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof RecyclerView || view instanceof ListView) {
            // Recycler and list views create their rows only during layout, so each one met on the
            // way is measured (0 is an UNSPECIFIED spec) and laid out at 1080 by 1920 before its
            // children are searched.
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aMessageSentInAConversationIsKeptAndReachesTheOtherUser() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        login(host, "msg-receiver");
        // The receiver is logged in only to learn its idx, then logged out, so the sender can
        // address an account the server knows.
        int receiver = User.get().getIdx();
        logout(host);
        login(host, "msg-sender");
        int sender = User.get().getIdx();
        try {
            RoomUser peer = new RoomUser();
            peer.setIdx(receiver);
            peer.setNickname("msg-receiver");
            MessageContentActivity.actionStart(host, peer);
            // actionStart only fires an intent; it is taken from the shadow application so the
            // conversation is built with the peer it carries.
            Intent open = shadowOf(app).getNextStartedActivity();
            MessageContentActivity conversation = Robolectric.buildActivity(MessageContentActivity.class, open).setup().get();
            ListView lines = conversation.findViewById(R.id.list_view);
            // the send waits for the other user's IM status, which the server answers the opening with
            await(() -> {
                ((EditText) conversation.findViewById(R.id.input_edit)).setText("Hello there");
                // Each pass sets the text again and clicks again, and the loop ends as soon as the
                // list shows a line.
                conversation.findViewById(R.id.bt_send).performClick();
                return lines.getAdapter().getCount() > 0;
            });
            // Exactly one line shows that clicks made while the send was still waiting added no
            // extra copies.
            assertEquals(1, lines.getAdapter().getCount());
            assertEquals("Hello there", ((Chat) lines.getAdapter().getItem(0)).getContent());
            // the server hands the line back: it is kept under the conversation with the receiver
            await(() -> chatWith(host, receiver) != null);
            // The kept conversation's recent content is the text that was sent.
            assertEquals("Hello there", chatWith(host, receiver).getRecentContent());
            logout(host);
            // the receiver gets it at the next login, from the sender (stored off the main thread, then announced)
            Inbox inbox = new Inbox();
            // The subscriber is registered before the receiver logs in, so the event announcing
            // the stored message cannot be posted before anyone listens.
            EventBus.getDefault().register(inbox);
            login(host, "msg-receiver");
            await(() -> !inbox.chats.isEmpty());
            // Unregistered straight away so this instance stops collecting events for the rest of
            // the test.
            EventBus.getDefault().unregister(inbox);
            assertEquals("Hello there", chatWith(host, sender).getRecentContent());
            // A single unread: the one line from the sender has not been read by the receiver yet.
            assertEquals(1, chatWith(host, sender).getUnreadCount());
        } finally {
            logout(host);
        }
    }

    @Test
    public void aSystemMessageIsListedUnderSystemMessages() throws Exception {
        ApiServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        login(host, "msg-notice");
        try {
            notice("Welcome", "Your account is ready");
            MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
            // The row commits a fragment transaction; running pending transactions at once lets
            // the page be found in the content container.
            messages.findViewById(R.id.layout_system_message_2).performClick();
            messages.getSupportFragmentManager().executePendingTransactions();
            Fragment page = messages.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertTrue(page instanceof SystemMessageFragment);
            // Both the notice's head and its text must appear somewhere in the page's view tree.
            assertTrue(shows(page.requireView(), "Welcome"));
            assertTrue(shows(page.requireView(), "Your account is ready"));
        } finally {
            logout(host);
        }
    }

    @Test
    public void inAVoiceRoomThePrivateChatListOpensTheHelpersSystemMessages() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Microphone access is granted before the voice room is built, so its setup does not stop
        // at a permission check.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        login(host, "msg-room");
        try {
            // The notice is pushed before the room opens, so the helper's row already has it when
            // the list loads.
            notice("Room notice", "See you on air");
            RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                    RoomActivity.getVoiceIntent(host, 6101, 1, "Talk", "", 6101)).setup().get();
            // The private-talk icon exists only once the room's overlay is inflated.
            await(() -> room.findViewById(R.id.iv_private_talk) != null);
            room.findViewById(R.id.iv_private_talk).performClick();
            // the list: the active center with the newest activity, the helper with the newest system message, complaints
            await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), PrivateChatDialog.class) != null);
            RecyclerView list = LiveRoomJobsTest.find(room.getSupportFragmentManager(), PrivateChatDialog.class).requireView().findViewById(R.id.rc_list_message);
            // The list fills asynchronously; "Weekly star" from the active center row shows that
            // its rows are bound.
            await(() -> list.getAdapter() != null && shows(list, "Weekly star"));
            // Index 1 is the helper's row, because the active center row takes index 0.
            assertTrue(shows(list.getChildAt(1), "See you on air"));
            list.getChildAt(1).findViewById(R.id.cl_content).performClick();
            // This row shows a popup window instead of starting an activity; the shadow
            // application returns the last popup shown.
            View popup = shadowOf(app).getLatestPopupWindow().getContentView();
            assertTrue(shows(popup.findViewById(R.id.lv_chat), "See you on air"));
            // The input row is hidden, so the helper's system messages can be read but not
            // answered.
            assertEquals(View.GONE, popup.findViewById(R.id.linearLayout_input).getVisibility());
        } finally {
            logout(host);
        }
    }

    @Test
    public void thePrivateChatListsActiveCenterRowOpensTheActiveCenter() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        login(host, "msg-active");
        try {
            RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                    RoomActivity.getVoiceIntent(host, 6102, 1, "Talk", "", 6102)).setup().get();
            await(() -> room.findViewById(R.id.iv_private_talk) != null);
            room.findViewById(R.id.iv_private_talk).performClick();
            await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), PrivateChatDialog.class) != null);
            RecyclerView list = LiveRoomJobsTest.find(room.getSupportFragmentManager(), PrivateChatDialog.class).requireView().findViewById(R.id.rc_list_message);
            await(() -> list.getAdapter() != null && shows(list, "Weekly star"));
            // Row 0 is the active center; its click starts an activity, whose intent is checked by
            // class name before the activity is built from it.
            list.getChildAt(0).findViewById(R.id.cl_content).performClick();
            Intent open = shadowOf(app).getNextStartedActivity();
            assertEquals(ActiveCenterActivity.class.getName(), open.getComponent().getClassName());
            ActiveCenterActivity page = Robolectric.buildActivity(ActiveCenterActivity.class, open).setup().get();
            // The page loads its list asynchronously, so the text is awaited before it is
            // asserted.
            await(() -> shows(page.findViewById(R.id.recycler_view), "Weekly star"));
            assertTrue(shows(page.findViewById(R.id.recycler_view), "Weekly star"));
        } finally {
            logout(host);
        }
    }

    @Test
    public void aPrivateLineInALiveRoomIsKeptUnderItsConversation() throws Exception {
        ApiServer.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        login(host, "msg-live");
        try {
            // The socket enters room 1002, so the private line is sent from inside that live room,
            // to its anchor with the same idx.
            BaseSocket.getInstance().enterRoom(1002, 0);
            RoomUser anchor = new RoomUser();
            anchor.setIdx(1002);
            anchor.setNickname("Anchor 1002");
            // as the live room's send menu opens it (TopPopupFragment.showSendMenu)
            PrivateChatManager chats = new PrivateChatManager(0, host.findViewById(android.R.id.content), host,
                    host.getSupportFragmentManager(), idx -> { });
            ChatPopupWindow popup = chats.showPopup(anchor, 0);
            // The return and more icons must carry the words Back and More, as
            // LiveRoomJobsTest.word reads them.
            assertEquals("Back", com.zalveren.miaolive.live.LiveRoomJobsTest.word(popup.getContentView().findViewById(R.id.iv_return)));
            assertEquals("More", com.zalveren.miaolive.live.LiveRoomJobsTest.word(popup.getContentView().findViewById(R.id.iv_chat_more)));
            ((EditText) popup.getContentView().findViewById(R.id.edit_input)).setText("Nice show");
            popup.getContentView().findViewById(R.id.bt_send).performClick();
            // Sending is asynchronous; the conversation with idx 1002 is stored only once the
            // server hands the line back.
            await(() -> chatWith(host, 1002) != null);
            assertEquals("Nice show", chatWith(host, 1002).getRecentContent());
            // The line also appears in the popup's own chat list.
            assertTrue(shows(popup.getContentView().findViewById(R.id.lv_chat), "Nice show"));
            // All popups are dismissed before logout, so none stays showing past this test.
            chats.dismissAll();
        } finally {
            logout(host);
        }
    }
}
