/*
 * Checks the gift lock on a live room end to end. An anchor account locks its room and logs out,
 * then a viewer account opens a RoomActivity for that room, where the GiftRoomUserDF pay sheet
 * must appear. The first test sets the lock with a raw socket message and expects a viewer without
 * enough coins to be refused. The second sets the lock on the anchor's start screen and expects a
 * viewer with enough coins to pay and enter. Each test logs out at its end.
 */
package com.zalveren.miaolive.ui.fragment.giftroom;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.live.AnchorLiveJobTest;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.manager.GiftManager;
import com.zalveren.miaolive.model.LockRoom;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.util.ViewExtKtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** The gift-locked room: a viewer entering a room its anchor locked behind a gift is asked to pay it. */
@RunWith(RobolectricTestRunner.class)
public class GiftRoomJobTest {

    @Test
    public void aLockedRoomAsksForItsGiftAndRefusesAViewerWhoCantPay() throws Exception {
        ApiServer.start();
        // A bare FragmentActivity hosts the login and logout calls and builds the room intent.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the anchor locks the room behind 10000 roses (the least the lock dialog takes), as GiftRoomAnchorDF sends it
        int anchor = logIn(host, "5291");
        LockRoom lock = new LockRoom(anchor, 101, 10000, 1800, 1);
        BaseSocket.getInstance().sendMsg(21000, ViewExtKtKt.toBytes(lock));
        // The anchor logs out before the viewer account logs in on the same host.
        StartApp.logOut(host);

        logIn(host, "5292");
        // The pay sheet needs gift 101 in the gift list, so the list is refreshed and the gift
        // awaited before entering the room.
        GiftManager.getInstance().refreshGifts(false); // as home loads the gift list
        await(() -> GiftManager.getInstance().getGiftById(101) != null);
        // The starting balance is kept to show that the refused payment charges nothing.
        long cash = User.get().getCash();
        // The room is named by the anchor's idx, used as both room id and user idx, on server 1.
        Anchor room = new Anchor();
        room.setRoomId(anchor);
        room.setServerId(1);
        room.setUserIdx(anchor);
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class, RoomActivity.getIntent(host, room)).setup().get();
        await(() -> LiveRoomJobsTest.find(activity.getSupportFragmentManager(), GiftRoomUserDF.class) != null);
        GiftRoomUserDF pay = LiveRoomJobsTest.find(activity.getSupportFragmentManager(), GiftRoomUserDF.class);
        assertTrue(pay != null);
        await(() -> pay.getView() != null);

        // paying 10000 coins from a new account's balance is refused: the room offers a recharge, the lock stays
        pay.requireView().findViewById(R.id.btn_send_gift).performClick();
        // A refused payment shows an AlertDialog whose message is live_no_enough_currency.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.live_no_enough_currency), message.getText().toString());
        // The sheet stays added and the balance unchanged, so nothing was paid and the lock holds.
        assertTrue(pay.isAdded());
        assertEquals(cash, User.get().getCash());
        StartApp.logOut(host);
    }

    @Test
    public void anAnchorLocksTheLiveOnTheStartScreenAndAViewerPaysTheLock() throws Exception {
        RoomActivity live = AnchorLiveJobTest.openStartScreen();
        // The anchor's idx is read before logout, because it names the room the viewer enters.
        int anchor = User.get().getIdx();
        live.getSupportFragmentManager().findFragmentByTag("LiveDialogFragment").requireView().findViewById(R.id.iv_gift_room).performClick();
        await(() -> LiveRoomJobsTest.find(live.getSupportFragmentManager(), GiftRoomAnchorDF.class) != null
                && LiveRoomJobsTest.find(live.getSupportFragmentManager(), GiftRoomAnchorDF.class).getView() != null);
        View lockDialog = LiveRoomJobsTest.find(live.getSupportFragmentManager(), GiftRoomAnchorDF.class).requireView();
        // The lock sheet's gift list fills asynchronously, so at least one row must appear before
        // a quantity is typed.
        await(() -> ((RecyclerView) lockDialog.findViewById(R.id.rv_gift)).getChildCount() > 0);
        assertTrue("no lock gifts", ((RecyclerView) lockDialog.findViewById(R.id.rv_gift)).getChildCount() > 0);
        // the first lock gift (100 coins) a hundred times: the least the sheet takes
        ((TextView) own(lockDialog, R.id.et_gift_number)).setText("100");
        // The submit button is also taken from the sheet's direct children, because gift rows hold
        // views of the same ids.
        own(lockDialog, R.id.btn_submit).performClick();
        // The lock sheet closing is the sign that the lock was accepted.
        await(() -> LiveRoomJobsTest.find(live.getSupportFragmentManager(), GiftRoomAnchorDF.class) == null);
        assertTrue("lock not chosen", LiveRoomJobsTest.find(live.getSupportFragmentManager(), GiftRoomAnchorDF.class) == null);
        AnchorLiveJobTest.start(live); // the lock goes to the room server with the start
        StartApp.logOut(live);

        // Gives account 5294 a balance of 20000 before it logs in.
        ShadowBaseJNISocket.cash("5294", 20000);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        logIn(host, "5294");
        Anchor room = new Anchor();
        room.setRoomId(anchor);
        room.setServerId(1);
        room.setUserIdx(anchor);
        RoomActivity activity = Robolectric.buildActivity(RoomActivity.class, RoomActivity.getIntent(host, room)).setup().get();
        await(() -> LiveRoomJobsTest.find(activity.getSupportFragmentManager(), GiftRoomUserDF.class) != null
                && LiveRoomJobsTest.find(activity.getSupportFragmentManager(), GiftRoomUserDF.class).getView() != null);
        GiftRoomUserDF pay = LiveRoomJobsTest.find(activity.getSupportFragmentManager(), GiftRoomUserDF.class);
        pay.requireView().findViewById(R.id.btn_send_gift).performClick();
        // Paying 100 coins a hundred times takes 10000 from 20000, leaving 10000, and the sheet is
        // removed once the room opens.
        await(() -> User.get().getCash() == 10000 && !pay.isAdded());
        assertEquals(10000, User.get().getCash()); // the lock's 100 crowns are paid and the room opens
        assertTrue(!pay.isAdded());
        StartApp.logOut(host);
    }

    /** The sheet's own view of that id (each gift row of item_gift holds views of the sheet's ids too). */
    private static View own(View sheet, int id) {
        // Looks only at direct children and returns the first whose id matches, or null.
        // findViewById searches depth first, so it could return a gift row's view first.
        for (int i = 0; i < ((ViewGroup) sheet).getChildCount(); i++) {
            if (((ViewGroup) sheet).getChildAt(i).getId() == id) return ((ViewGroup) sheet).getChildAt(i);
        }
        return null;
    }

    private static int logIn(FragmentActivity host, String name) throws InterruptedException {
        // Every account here uses the password lock123, and the returned idx is the one User holds
        // after the login.
        StartApp.logIn(host, name, "lock123");
        return User.get().getIdx();
    }
}
