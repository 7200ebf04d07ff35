/*
 * Exercises the GiftRecipientManager singleton in its two ways of choosing recipients: a
 * recent-users list for the live room, and seat toggles plus a mode-two user for the multi room.
 * It also checks how PayResult pulls values out of a key={value};key={value} string. The manager
 * is one shared instance, so @Before calls release() to keep one test's users, mode or listener
 * out of the next.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.PayResult;
import com.zalveren.miaolive.model.RoomUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Who a gift goes to (GiftRecipientManager) and how a payment result is read.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftRecipientsTest {

    private final RoomUser a = new RoomUser("a", 1);
    private final RoomUser b = new RoomUser("b", 2);

    @Before
    public void release() {
        GiftRecipientManager.release();
    }

    @Test
    public void liveRoomSendsToTheLastPickedUserAndKeepsRecentOnesNewestFirst() {
        GiftRecipientManager users = GiftRecipientManager.getInstance();
        users.addRecentUser(a);
        users.addRecentUser(b);
        // Adding a user with idx 1 again does not add a third entry: the recent list stays at two
        // users, newest first, and the current user is the one picked last.
        users.addRecentUser(new RoomUser("a again", 1));
        assertEquals(Arrays.asList(a), users.getCurrentUsers());
        assertEquals(Arrays.asList(a, b), users.getRecentUsers());
    }

    @Test
    public void multiRoomSendsToTheChosenSeatsOrToTheOneUserOfModeTwo() {
        GiftRecipientManager users = GiftRecipientManager.getInstance();
        // A one-element array lets the lambda increment the counter, because a captured local must
        // be effectively final.
        int[] changes = {0};
        users.setListener(() -> changes[0]++);
        users.addUser(a);
        // A second addUser of the same user leaves a single entry.
        users.addUser(a);
        // toggleUser adds a user who is not chosen and removes one who is, as the next step shows
        // for a.
        users.toggleUser(b);
        assertEquals(Arrays.asList(a, b), users.getCurrentUsers());
        users.toggleUser(a);
        assertEquals(Arrays.asList(b), users.getCurrentUsers());

        // Setting a mode-two user switches to mode 2 and sends only to that user, but it does not
        // disturb the seat selection: setModeValue(1) brings back [b].
        users.setModeTwoUser(a);
        assertEquals(2, users.getMode());
        assertEquals(Arrays.asList(a), users.getCurrentUsers());
        users.setModeValue(1);
        assertEquals(Arrays.asList(b), users.getCurrentUsers());
        assertEquals(4, changes[0]);

        // reset is static, yet it clears the selection and the mode on the same instance fetched
        // above.
        GiftRecipientManager.reset();
        assertEquals(0, users.getCurrentUsers().size());
        assertEquals(0, users.getMode());
    }

    @Test
    public void alipayResultIsReadFromItsBracedFields() {
        // Each value is read from between its key's braces; the result value keeps its inner
        // quotes and ampersand unchanged.
        PayResult paid = new PayResult("resultStatus={9000};result={partner=\"2088\"&success=\"true\"};memo={}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("partner=\"2088\"&success=\"true\"", paid.getResult());
        // Field order does not matter: resultStatus is found after memo here.
        assertEquals("6001", new PayResult("memo={cancelled};resultStatus={6001}").getResultStatus());
        // A string with no resultStatus field gives null rather than throwing.
        assertNull(new PayResult("").getResultStatus());
    }
}
