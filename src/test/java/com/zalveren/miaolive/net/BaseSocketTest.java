/*
 * Drives the BaseSocket singleton against standin.ShadowBaseJNISocket and checks what it posts on
 * the default EventBus. setUp registers the test, so its two @Subscribe methods collect every
 * EventLogin and EventRoomMessage into posted in arrival order. last(type) drains the main looper
 * and then searches that list from newest to oldest. StructCodec gets its ModelParserRegistry
 * handler before any reply is decoded. Each test logs in through login() first, because the room
 * calls act as the account that login sets up.
 */
package com.zalveren.miaolive.net;

import com.zalveren.miaolive.ModelParserRegistry;
import com.zalveren.miaolive.model.Chat;
import com.zalveren.miaolive.model.EventLogin;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.LoginUserInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventLoginFail;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.model.event.Parameter;
import com.zalveren.miaolive.ui.multiplayervideo.model.VoiceUpMic;
import com.zalveren.struct.FixedString;
import com.zalveren.struct.StructCodec;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.ShadowBaseJNISocket;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** BaseSocket against the room server stand-in (standin.ShadowBaseJNISocket). */
@RunWith(RobolectricTestRunner.class)
public class BaseSocketTest {
    /**
     * Events are only ever appended, except for the explicit clear in the seat test, so last() has
     * to search from the end to find the newest one.
     */
    private final List<Object> posted = new ArrayList<>();
    private final BaseSocket socket = BaseSocket.getInstance();

    @Subscribe
    public void onLogin(EventLogin event) {
        posted.add(event);
    }

    @Subscribe
    public void onRoom(EventRoomMessage event) {
        posted.add(event);
    }

    @Before
    public void setUp() {
        // The handler has to be in place before the socket is used; otherwise replies cannot be
        // decoded into the model classes the tests cast to.
        StructCodec.setHandler(new ModelParserRegistry());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops the bus from delivering to a test instance that has already
        // finished.
        EventBus.getDefault().unregister(this);
    }

    private <T> T last(int type) {
        // Running queued main-looper work first delivers any reply posted through that looper, so
        // it is in posted before the search.
        shadowOf(getMainLooper()).idle();
        for (int i = posted.size() - 1; i >= 0; i--) {
            Object event = posted.get(i);
            // Login events are matched on getType and unwrapped with getObject, room events on
            // getMsgType and getMsgContent. The cast is unchecked, so a wrong T fails at the
            // caller's assignment with ClassCastException.
            if (event instanceof EventLogin && ((EventLogin) event).getType() == type) return (T) ((EventLogin) event).getObject();
            if (event instanceof EventRoomMessage && ((EventRoomMessage) event).getMsgType() == type) {
                return (T) ((EventRoomMessage) event).getMsgContent();
            }
        }
        throw new AssertionError("nothing posted as " + type);
    }

    private LoginUserInfo login(String name) {
        // The name, the password "pw" and 0 are passed before startServer, and the result is the
        // LoginUserInfo carried by the newest type-100 login event.
        socket.login(name, "pw", 0);
        socket.startServer();
        return last(100);
    }

    @Test
    public void loginPostsTheAccountTheServerKeepsAndRefusesAnotherPassword() {
        LoginUserInfo info = login("alice");
        assertEquals("alice", info.nickname);
        assertEquals(ShadowBaseJNISocket.START_CASH, info.cash);
        assertEquals(ShadowBaseJNISocket.START_CASH, User.get().getCash());

        // The server keeps the account with the password it first got. After exitLogin, a login
        // with "other" posts an EventLoginFail as type 101 with errNum 1, and logging in again
        // with "pw" returns the same userIdx.
        socket.exitLogin();
        socket.login("alice", "other", 0);
        EventLoginFail fail = last(101);
        assertEquals(1, fail.getErrNum());
        assertEquals(info.userIdx, login("alice").userIdx);
    }

    @Test
    public void chatLinesComeBackInTheRoom() {
        int me = login("bob").userIdx;
        socket.enterRoom(7, 0);
        // Entering room 7 posts a 20003 whose content is 0, then a 20004 user list whose first
        // entry is this account.
        assertEquals(0, (int) last(20003));
        List<RoomUser> users = last(20004);
        assertEquals(me, users.get(0).getIdx());

        // as RoomChatInput sends a voice-room line: sender, target, channel, 32-byte code, the text by its byte count
        String content = "\u4f60\u597d room";
        // The escaped characters are outside ASCII, so the text's byte count is larger than its
        // length; that byte count, not length(), is the size given to FixedString.
        socket.sendMsg(31006, me, 0, 0, new FixedString("", 32), new FixedString(content, content.getBytes().length));
        Chat line = last(31006);
        assertEquals(me, line.getFromUserIdx());
        assertEquals(content, line.getContent());

        // chat() takes raw bytes, and the line comes back as a 20007 message holding the same
        // text.
        socket.chat(7, 0, "hi all".getBytes(), 1);
        assertEquals("hi all", ((Chat) last(20007)).getContent());
    }

    @Test
    public void giftsSpendTheBalanceAndATakenSeatStaysTaken() {
        int carol = login("carol").userIdx;
        socket.enterRoom(9, 0);
        socket.sendGift(9, 103, 3, 1, 0, 1);
        Gift gift = last(20951);
        assertEquals(103, gift.getGiftId());
        // Three of gift 103 take 300 off START_CASH on this server, and the new balance shows in
        // User.get().
        assertEquals(ShadowBaseJNISocket.START_CASH - 300, User.get().getCash());
        socket.sendGift(9, 103, 10, 1, 0, 1);
        // A further ten of the same gift are answered with a 20012 Parameter whose first value is
        // 102.
        assertEquals(102, (int) ((Parameter) last(20012)).getFirst());

        socket.sendMsg(31016, carol, carol, 2, 0, 1, new FixedString("", 32), 0);
        assertEquals(2, ((VoiceUpMic) last(31017)).getIndex());
        // Clearing posted means the noneMatch check below sees only what the second seat request
        // produced.
        posted.clear();
        // as ChatRoomBottomDF invites another user onto a seat: the seat carol holds is refused
        socket.sendMsg(31016, carol, carol + 1, 2, 0, 1, new byte[32], 1);
        assertEquals(103, (int) ((Parameter) last(20012)).getFirst());
        assertTrue(posted.stream().noneMatch(e -> e instanceof EventRoomMessage && ((EventRoomMessage) e).getMsgType() == 31017));
    }
}
