/*
 * Logs in and enters a room over the BaseSocket singleton, builds a RoomViewModel by hand with the
 * receivers, then sends a gift through RoomGiftSender. Meanwhile an Inbox subscriber on the
 * default EventBus records the gifts that come back. The main looper is idled after entering the
 * room and again after sending, so the socket's replies and events are delivered before the inbox
 * is unregistered and the results are checked. The two tests log in under different names and
 * rooms, but they share the socket singleton and User.
 */
package com.zalveren.miaolive.ui.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J: sending a gift in a live room goes out over the room socket, is paid for and comes back to the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftSendTest {

    /**
     * EventBus subscriber that keeps only room messages of type 20951, casting their content to
     * Gift. It is registered before the send and unregistered after the idle, so it holds only
     * that send's messages.
     */
    public static class Inbox {
        final List<Gift> gifts = new ArrayList<>();

        @Subscribe
        public void onRoomMessage(EventRoomMessage message) {
            if (message.getMsgType() == 20951) gifts.add((Gift) message.getMsgContent());
        }
    }

    @Test
    public void aGiftToTheWatchedAnchorIsSentPaidForAndShownInTheRoom() {
        BaseSocket socket = BaseSocket.getInstance();
        socket.login("giver", "pw", 0);
        socket.enterRoom(42, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The balance is read after login and the room entry have been processed, so the cost
        // comparison uses the logged-in user's cash.
        long cash = User.get().getCash();

        RoomViewModel room = new RoomViewModel(ApplicationProvider.<AppHolder>getApplicationContext());
        RoomUser anchor = new RoomUser("anchor", 42);
        room.addRoomUser(anchor);
        // Watching the anchor with idx 42, the same user that is passed as the receiver below.
        room.setWatchAnchorId(42);
        Gift gift = new Gift();
        gift.setGiftId(102);
        gift.setCount(3);
        Inbox inbox = new Inbox();
        EventBus.getDefault().register(inbox);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Gift 102 with count 3 must cost 30, which is 10 per unit, and it must come back once,
        // addressed to 42, with the same id and count.
        new RoomGiftSender(null, activity, room, null).sendGift(0, gift, new ArrayList<>(Arrays.asList(anchor)));
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(inbox);

        assertEquals(cash - 30, User.get().getCash());
        assertEquals(1, inbox.gifts.size());
        assertEquals(42, inbox.gifts.get(0).getToUserIdx());
        assertEquals(102, inbox.gifts.get(0).getGiftId());
        assertEquals(3, inbox.gifts.get(0).getCount());
    }

    /** In a multi room: one gift to several receivers (30034) is paid once per receiver and reaches each of them. */
    @Test
    public void aGiftToSeveralReceiversIsPaidForEachAndReachesEach() {
        BaseSocket socket = BaseSocket.getInstance();
        socket.login("giver2", "pw", 0);
        socket.enterRoom(43, 0);
        shadowOf(Looper.getMainLooper()).idle();
        long cash = User.get().getCash();

        RoomViewModel room = new RoomViewModel(ApplicationProvider.<AppHolder>getApplicationContext());
        // roomType 1 is set directly on the view model, making it the multi room in which one gift
        // goes to several receivers.
        room.roomType = 1;
        RoomUser first = new RoomUser("first", 43), second = new RoomUser("second", 44);
        room.addRoomUser(first);
        room.addRoomUser(second);
        room.setWatchAnchorId(43);
        Gift gift = new Gift();
        gift.setGiftId(102);
        gift.setCount(2);
        Inbox inbox = new Inbox();
        EventBus.getDefault().register(inbox);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Count 2 sent to two receivers at 10 per unit deducts 2 × 10 × 2 = 40 and brings back one
        // gift message per receiver, in list order.
        new RoomGiftSender(null, activity, room, null).sendGift(0, gift, new ArrayList<>(Arrays.asList(first, second)));
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(inbox);

        assertEquals(cash - 40, User.get().getCash());
        assertEquals(2, inbox.gifts.size());
        assertEquals(43, inbox.gifts.get(0).getToUserIdx());
        assertEquals(44, inbox.gifts.get(1).getToUserIdx());
    }
}
