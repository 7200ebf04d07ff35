/*
 * Exercises the blind box from three entry points: the room's box icon in a voice room, the same
 * icon in live rooms, and the More sheet of the live room's top layer. openBox opens BlindBoxDF
 * and waits for its card count before any button is touched. Each test then clicks a draw button
 * and waits for the prize dialog or the luck counter. It then checks the coin balance on
 * User.get() against the draw's price. Live-room tests enter through LiveRoomJobsTest.openRoom and
 * leave through BaseSocket.exitRoom, so the shared socket is not left in a room for the next test.
 */
package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest;
import com.zalveren.miaolive.ui.fragment.BlindCashUnEnoughDialog;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxDF;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxNewDF;
import com.zalveren.miaolive.ui.fragment.blindbox.BlindBoxNewDrawDF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.ApiServer;

/** The blind box opened from its room icon, drawn over the room socket, paid in coins. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxJobTest {

    /** Opens the box from the room's icon and waits until its gifts and card count have loaded. */
    private static BlindBoxDF openBox(FragmentActivity room) throws Exception {
        room.findViewById(R.id.iv_blind_box).performClick();
        // LiveRoomJobsTest.find also searches child fragment managers, so the box is found
        // wherever it was added.
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), BlindBoxDF.class) != null);
        BlindBoxDF box = LiveRoomJobsTest.find(room.getSupportFragmentManager(), BlindBoxDF.class);
        TextView cards = box.requireView().findViewById(R.id.tv_card_num);
        await(() -> "X 0".contentEquals(cards.getText()));
        // The back and help buttons are WordImageViews; word reads the label each carries as its
        // content description.
        assertEquals("Back", LiveRoomJobsTest.word(box.requireView().findViewById(R.id.iv_back)));
        assertEquals("Help", LiveRoomJobsTest.word(box.requireView().findViewById(R.id.iv_help)));
        return box;
    }

    @Test
    public void aDrawInAVoiceRoomIsPaidAndShowsTheGiftWon() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // RECORD_AUDIO is granted before the voice room opens, so the room's setup does not wait
        // on a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn("blind-box-player", "blind123");
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, RoomActivity.getRoomIntent(app, 6001, 1, 6001, 2)).setup().get();
        await(() -> room.findViewById(R.id.rv_seat) != null);
        // The balance is read after login and room entry, so only the draw's price separates it
        // from the value checked at the end: one draw at 100 coins leaves cash − 100.
        long cash = User.get().getCash();

        BlindBoxDF box = openBox(room);
        box.requireView().findViewById(R.id.iv_button_1).performClick();
        // the room server takes a draw's price and draws from the box's pool; the room shows what was won
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view) != null);
        Dialog won = ShadowDialog.getLatestDialog();
        RecyclerView gifts = won.findViewById(R.id.recycler_view);
        // Measuring and laying the list out by hand at 900×600 makes it bind its rows, so
        // getChildAt(0) is not null when read.
        gifts.measure(0, 0);
        gifts.layout(0, 0, 900, 600);
        assertEquals(1, gifts.getAdapter().getItemCount());
        assertEquals("Rose", ((TextView) gifts.getChildAt(0).findViewById(R.id.sub_text_view)).getText().toString());
        assertEquals("x1", ((TextView) gifts.getChildAt(0).findViewById(R.id.text_view)).getText().toString());
        assertEquals(cash - 100, User.get().getCash());

        // Logs out through the same host activity, so the next test does not start as this player.
        StartApp.logOut(host);
    }

    @Test
    public void drawsTheCoinsDontPayForOpenTheLowBalancePrompt() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1009);
        long cash = User.get().getCash();
        BlindBoxDF box = openBox(room);
        box.requireView().findViewById(R.id.iv_button_3).performClick(); // a hundred draws: 10000 coins
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), BlindCashUnEnoughDialog.class) != null);
        assertNotNull(LiveRoomJobsTest.find(room.getSupportFragmentManager(), BlindCashUnEnoughDialog.class));
        // The balance is unchanged: the low-balance prompt opens and no coins are taken for the
        // 10000-coin request.
        assertEquals(cash, User.get().getCash());
        // exitRoom on the shared BaseSocket instance leaves the room, so the next test's openRoom
        // starts from outside any room.
        BaseSocket.getInstance().exitRoom();
    }

    /** In the live room: a draw from the room's box icon is paid and its prize shows; the icon is back for the next draw. */
    @Test
    public void aDrawInTheLiveRoomShowsThePrizeAndTheIconComesBack() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1011);
        long cash = User.get().getCash();
        BlindBoxDF box = openBox(room);
        box.requireView().findViewById(R.id.iv_button_1).performClick();
        // In the live room the prize dialog, BlindBoxNewDrawDF, is added to the top layer's child
        // manager, not the activity's, so the searches start from the top layer.
        TopLayerFragment top = LiveRoomJobsTest.find(room.getSupportFragmentManager(), TopLayerFragment.class);
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDrawDF.class) != null
                && LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDrawDF.class).getDialog() != null);
        RecyclerView gifts = LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDrawDF.class).getDialog().findViewById(R.id.recycler_view);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 900, 600);
        assertEquals("Rose", ((TextView) gifts.getChildAt(0).findViewById(R.id.sub_text_view)).getText().toString());
        assertEquals(cash - 100, User.get().getCash());
        // isShown requires the icon and all its ancestors to be visible, so this fails if the draw
        // left the icon or its container hidden.
        assertTrue(room.findViewById(R.id.iv_blind_box).isShown());
        BaseSocket.getInstance().exitRoom();
    }

    /** The prize dialog restored from its saved state (its arguments through a Parcel, as after a process restore) still shows the gift won. */
    @Test
    public void thePrizeDialogRestoredFromItsSavedStateStillShowsTheGiftWon() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1011);
        BlindBoxDF box = openBox(room);
        box.requireView().findViewById(R.id.iv_button_1).performClick();
        TopLayerFragment top = LiveRoomJobsTest.find(room.getSupportFragmentManager(), TopLayerFragment.class);
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDrawDF.class) != null);
        BlindBoxNewDrawDF shown = LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDrawDF.class);
        Parcel parcel = Parcel.obtain();
        // Writing the arguments into a Parcel and reading them back forces every value through its
        // Parcelable path, as a restore does. The class loader lets the Bundle rebuild the app's
        // own Parcelable types.
        parcel.writeBundle(shown.requireArguments());
        parcel.setDataPosition(0);
        Bundle saved = parcel.readBundle(BlindBoxNewDrawDF.class.getClassLoader());
        parcel.recycle();
        // The shown dialog is dismissed and the pending transactions run at once, so only the
        // restored instance is in the manager afterwards.
        shown.dismissAllowingStateLoss();
        top.getChildFragmentManager().executePendingTransactions();
        BlindBoxNewDrawDF restored = new BlindBoxNewDrawDF();
        restored.setArguments(saved);
        // The new instance gets nothing but the round-tripped arguments, so the gift it shows can
        // only come from them.
        restored.showDialog(top.getChildFragmentManager());
        await(() -> restored.getDialog() != null);
        RecyclerView gifts = restored.getDialog().findViewById(R.id.recycler_view);
        gifts.measure(0, 0);
        gifts.layout(0, 0, 900, 600);
        assertEquals(1, gifts.getAdapter().getItemCount());
        assertEquals("Rose", ((TextView) gifts.getChildAt(0).findViewById(R.id.sub_text_view)).getText().toString());
        BaseSocket.getInstance().exitRoom();
    }

    /** The live room's More sheet opens the blind box: its luck value shows; a draw is paid, shows the gift won on its cell and adds one luck. */
    @Test
    public void theMoreSheetsBlindBoxShowsTheLuckValueAndADrawsGift() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1012);
        TopLayerFragment top = LiveRoomJobsTest.find(room.getSupportFragmentManager(), TopLayerFragment.class);
        top.requireView().findViewById(R.id.iv_room_more).performClick();
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null
                && LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).getView() != null
                && RoomBarJobTest.findText(LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView(), room.getString(R.string.blind_box)) != null);
        // findText returns the label's view; the loop climbs its parents to the first clickable
        // one, the cell that takes the click.
        View entry = RoomBarJobTest.findText(LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView(), room.getString(R.string.blind_box));
        while (!entry.isClickable()) entry = (View) entry.getParent();
        entry.performClick();
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDF.class) != null
                && LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDF.class).getView() != null);
        View box = LiveRoomJobsTest.find(top.getChildFragmentManager(), BlindBoxNewDF.class).requireView();
        TextView luck = box.findViewById(R.id.tv_blind_process);
        RecyclerView gifts = box.findViewById(R.id.rv_blind_box);
        // The wait requires both the 0/100 luck text and three gift cells, so the draw below
        // starts from a fully shown box.
        await(() -> "0/100".contentEquals(luck.getText()) && gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 3);
        assertEquals("0/100", luck.getText().toString());
        long cash = User.get().getCash();

        box.findViewById(R.id.iv_button_1).performClick();
        // The luck counter goes from 0/100 to 1/100 after one draw. The clock is then advanced 3
        // seconds so the spin has finished before the cells are read.
        await(() -> "1/100".contentEquals(luck.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the spin lands on the gift won
        assertEquals("1/100", luck.getText().toString());
        assertEquals("1币|x1|10币||100币||", FansAndGuardJobTest.texts(gifts)); // the box's first gift, Rose, once
        // One draw costs 100 coins here as in the other tests, and it is the only charge between
        // the two balance reads.
        assertEquals(cash - 100, User.get().getCash());
        BaseSocket.getInstance().exitRoom();
    }
}
