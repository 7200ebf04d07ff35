/*
 * Logs in through StartApp, opens a RoomActivity for room 1001 and waits until the room's view
 * model lists the logged-in user. It then sends a type-5 gift to that user through RoomGiftSender,
 * which opens the packet form. The form's launch button is clicked with an empty amount, an
 * overlong amount and a valid one; only the valid one deducts 100 coins. The rank dialog then
 * appears once the rain is over. Every balance check compares with the single value read after the
 * room is ready, and logging out at the end undoes the login.
 */
package com.zalveren.miaolive.ui.banner;

import static com.zalveren.miaolive.MainLooper.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.Gift;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.LaunchPacketDialogFragment;
import com.zalveren.miaolive.ui.fragment.RedPacketRankDialogFragment;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** A red packet gift sends a packet paid from the balance; the room shows its rain, then its rank. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketJobTest {

    @Test
    public void aRedPacketIsSentFromTheGiftPanelRainsAndIsRanked() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn("5318", "packet123");
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getRoomIntent(app, 1001, 1, 1001, 0)).setup().get();
        RoomViewModel roomModel = new ViewModelProvider(room).get(RoomViewModel.class);
        // The sender is given this room user as the receiver, so the room must list the user
        // before the gift is sent.
        await(() -> roomModel.findRoomUserById(User.get().getIdx()) != null);
        long cash = User.get().getCash();

        // a gift of type 5 opens the packet form; an empty amount is refused, 100 coins are sent
        Gift packetGift = new Gift();
        packetGift.setGiftId(108);
        packetGift.setGiftType(5);
        // The receiver is wrapped in an ArrayList, so the sender gets a mutable list rather than
        // the fixed-size one List.of returns.
        new RoomGiftSender(null, room, roomModel, null).sendGift(0, packetGift,
                new java.util.ArrayList<>(java.util.List.of(roomModel.findRoomUserById(User.get().getIdx()))));
        await(() -> room.getSupportFragmentManager().findFragmentByTag("LaunchPacketDialogFragment") != null);
        LaunchPacketDialogFragment form = (LaunchPacketDialogFragment) room.getSupportFragmentManager()
                .findFragmentByTag("LaunchPacketDialogFragment");
        form.requireView().findViewById(R.id.launch_packet).performClick();
        // An empty amount is refused with the tip that has ApiServer.RED_PACKET_LEAST formatted
        // into it.
        assertEquals(app.getString(R.string.packet_not_enough_tip, ApiServer.RED_PACKET_LEAST), ShadowToast.getTextOfLatestToast());
        // an amount too long for a number is not sent, and the form stays
        ((EditText) form.requireView().findViewById(R.id.packet)).setText("10000000000");
        form.requireView().findViewById(R.id.launch_packet).performClick();
        assertEquals(cash, User.get().getCash());
        assertTrue(form.isAdded());
        ((EditText) form.requireView().findViewById(R.id.packet)).setText("100");
        form.requireView().findViewById(R.id.launch_packet).performClick();

        // the room shows the packet's rain; when it is over, the rank shows that I caught nothing
        String rankTag = RedPacketRankDialogFragment.class.getSimpleName();
        // The rank dialog is tagged with its simple class name; both the fragment and its view
        // must exist before its text is read.
        await(() -> room.getSupportFragmentManager().findFragmentByTag(rankTag) != null
                && room.getSupportFragmentManager().findFragmentByTag(rankTag).getView() != null);
        // By the time the rank shows, the send has been processed, so the balance is exactly 100
        // below the value read before.
        assertEquals(cash - 100, User.get().getCash());
        View rank = room.getSupportFragmentManager().findFragmentByTag(rankTag).requireView();
        assertEquals(app.getString(R.string.packet_sorry), ((TextView) rank.findViewById(R.id.packet_tip)).getText().toString());

        // Logs out through the same host that logged in.
        StartApp.logOut(host);
    }
}
