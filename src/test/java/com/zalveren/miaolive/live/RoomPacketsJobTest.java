/*
 * Covers grabbing red packets and the anchor's blessing bag in live room 1003, plus sending a room
 * packet from the packet form. Most tests open the room with a second user, "giver", added through
 * ShadowBaseJNISocket, then push packets through that socket. Each test then follows the dialogs
 * the room opens: the rain, its rank list, the cover and the receive sheet. Coin amounts are
 * checked on User.get().getCash(). Animated parts are advanced with step, which runs the main
 * looper one task at a time. Other waits use await, and tap makes sure a view is laid out and
 * visible before clicking it.
 */
package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.BlessingBagSuccessDF;
import com.zalveren.miaolive.ui.fragment.RedPacketDialogFragment;
import com.zalveren.miaolive.ui.fragment.RedPacketRankDialogFragment;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketActiveDialogFragment;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketCoverDF;
import com.zalveren.miaolive.ui.fragment.redactive.RedPacketReceiveDF;
import com.zalveren.miaolive.ui.view.RedPacketRainView;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** A viewer grabs the red packets another viewer sends into the live room, and the anchor's blessing bag, by tapping them. */
@RunWith(RobolectricTestRunner.class)
public class RoomPacketsJobTest {

    /**
     * The check fails the test when the view is hidden or has zero width, because performClick
     * alone would still fire on a view the user could not reach.
     */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(); // a view just shown is laid out
        assertTrue(view.isShown() && view.getWidth() > 0);
        view.performClick();
    }

    /** Runs the main looper's tasks one at a time until done holds (the rain falls in the looper's time, which await lets run out). */
    static void step(BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // Makes at most 5000 rounds. When the looper is idle it sleeps 1 ms so that work on other
        // threads can post, and otherwise it runs one task. If done never holds it returns
        // quietly, and the caller's next assertion reports the failure.
        for (int i = 0; i < 5000 && !done.getAsBoolean(); i++) {
            if (main.isIdle()) Thread.sleep(1);
            else main.runOneTask();
        }
    }

    /** Opens anchor 1003's room and puts a second viewer, who sends packets, in it. */
    private static RoomActivity roomWithSender() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        RoomViewModel model = new ViewModelProvider(room).get(RoomViewModel.class);
        // join returns the new user's id. The wait makes sure the room model knows the sender
        // before any packet from "giver" arrives.
        int sender = ShadowBaseJNISocket.join(1003, "giver", 0);
        await(() -> model.findRoomUserById(sender) != null);
        return room;
    }

    @Test
    public void aPacketOfTheRainIsGrabbedByTappingIt() throws Exception {
        RoomActivity room = roomWithSender();
        // The balance is read before the packet is sent, so the later checks compare against this
        // starting point rather than against a fixed amount.
        long cash = User.get().getCash();
        // With 100 coins and 0 as the last argument, the packet falls as a rain. The test expects
        // one grab to pay 20, so 100 split five ways.
        ShadowBaseJNISocket.redPacket(1003, "giver", 100, 0);
        // The wait needs three things: the dialog exists, its view is created, and the first
        // falling packet has a width. Only then can the packet be clicked where the user would see
        // it.
        step(() -> find(room.getSupportFragmentManager(), RedPacketDialogFragment.class) != null
                && find(room.getSupportFragmentManager(), RedPacketDialogFragment.class).getView() != null
                && ((RedPacketRainView) find(room.getSupportFragmentManager(), RedPacketDialogFragment.class).requireView()
                .findViewById(R.id.red_packet_rain)).getChildAt(0).getWidth() > 0);
        View rain = find(room.getSupportFragmentManager(), RedPacketDialogFragment.class).requireView();
        View packet = ((RedPacketRainView) rain.findViewById(R.id.red_packet_rain)).getChildAt(0);
        assertTrue(packet.isShown());
        packet.performClick();
        await(() -> User.get().getCash() == cash + 20); // one of the five shares
        assertEquals(cash + 20, User.get().getCash());
        // The rain dialog's cash label shows the same 20 coins that were added to the balance,
        // formatted through add_coin_tip2.
        assertEquals(room.getString(R.string.add_coin_tip2, 20), ((TextView) rain.findViewById(R.id.cash)).getText().toString());

        // when the rain is over, its line in the chat tapped shows who took how much
        step(() -> find(room.getSupportFragmentManager(), RedPacketRankDialogFragment.class) != null
                && find(room.getSupportFragmentManager(), RedPacketRankDialogFragment.class).getView() != null);
        // Pressing "know" closes the rank list that appears on its own when the rain ends. The
        // chat line can then reopen it.
        tap(find(room.getSupportFragmentManager(), RedPacketRankDialogFragment.class).requireView().findViewById(R.id.know));
        ViewGroup messages = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView().findViewById(R.id.recycler_message);
        String line = room.getString(R.string.packet_message, "giver");
        // The wait covers both the rank dialog being gone and the chat holding the "giver" packet
        // line. Without it, tapping the line could run before the old dialog closed.
        await(() -> find(room.getSupportFragmentManager(), RedPacketRankDialogFragment.class) == null && texts(messages).contains(line));
        // Every attached chat row that shows the line is tapped, so a duplicate line does not make
        // the test miss the right one.
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (texts(messages.getChildAt(i)).contains(line)) tap(messages.getChildAt(i));
        }
        await(() -> find(room.getSupportFragmentManager(), RedPacketRankDialogFragment.class) != null
                && find(room.getSupportFragmentManager(), RedPacketRankDialogFragment.class).getView() != null);
        // Running the looper lets the reopened rank list bind its rows before they are read.
        ShadowLooper.idleMainLooper();
        View ranks = find(room.getSupportFragmentManager(), RedPacketRankDialogFragment.class).requireView().findViewById(R.id.packet_rank);
        // The viewer's own row must pair their nickname with the 20 coins grabbed. Checking that
        // proves the rank list records the grab made above.
        assertTrue(texts(ranks), texts(ranks).contains(User.get().getNickname() + "|" + room.getString(R.string.coin_num, 20) + "|"));
    }

    /** A rain sent while another falls waits for it: it falls when the first is over. */
    @Test
    public void aRainSentDuringAnotherFallsWhenTheFirstIsOver() throws Exception {
        RoomActivity room = roomWithSender();
        ShadowBaseJNISocket.redPacket(1003, "giver", 100, 0);
        step(() -> find(room.getSupportFragmentManager(), RedPacketDialogFragment.class) != null);
        RedPacketDialogFragment first = find(room.getSupportFragmentManager(), RedPacketDialogFragment.class);
        assertTrue(first != null);
        // The second packet is sent while the first rain's dialog is still up.
        ShadowBaseJNISocket.redPacket(1003, "giver", 100, 0);
        // The condition compares instances. The check passes only when a new RedPacketRainDialog
        // replaces the first one, not while the first is still showing.
        step(() -> find(room.getSupportFragmentManager(), RedPacketDialogFragment.class) != null
                && find(room.getSupportFragmentManager(), RedPacketDialogFragment.class) != first);
        RedPacketDialogFragment second = find(room.getSupportFragmentManager(), RedPacketDialogFragment.class);
        assertTrue(second != null && second != first);
    }

    @Test
    public void aRoomPacketIsGrabbedFromItsCover() throws Exception {
        RoomActivity room = roomWithSender();
        View bar = find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView();
        long cash = User.get().getCash();
        // The last argument of 4 turns the packet into a room packet with a cover in the top bar
        // instead of a rain. The test expects 100 / 4 = 25 coins per share.
        ShadowBaseJNISocket.redPacket(1003, "giver", 100, 4);
        await(() -> bar.findViewById(R.id.iv_packet) != null && bar.findViewById(R.id.iv_packet).isShown());
        assertEquals(room.getString(R.string.room_red_packet_grab), LiveRoomJobsTest.word(bar.findViewById(R.id.iv_packet)));
        tap(bar.findViewById(R.id.iv_packet));
        await(() -> find(room.getSupportFragmentManager(), RedPacketCoverDF.class) != null
                && find(room.getSupportFragmentManager(), RedPacketCoverDF.class).getView() != null);
        View cover = find(room.getSupportFragmentManager(), RedPacketCoverDF.class).requireView();
        // Opening the result tip and then pressing back must lead to the cover's open button. The
        // order matters because the open button is tapped on the cover view.
        tap(cover.findViewById(R.id.tv_result_tip)); // who took it so far; its worded back button returns to the cover
        assertEquals("Back", LiveRoomJobsTest.word(cover.findViewById(R.id.iv_red_back)));
        tap(cover.findViewById(R.id.iv_red_back));
        assertEquals("Close", LiveRoomJobsTest.word(cover.findViewById(R.id.iv_red_close)));
        assertEquals("Try your luck", LiveRoomJobsTest.word(cover.findViewById(R.id.iv_red_open_button)));
        tap(cover.findViewById(R.id.iv_red_open_button));
        await(() -> find(room.getSupportFragmentManager(), RedPacketReceiveDF.class) != null
                && find(room.getSupportFragmentManager(), RedPacketReceiveDF.class).getView() != null);
        assertEquals(cash + 25, User.get().getCash()); // one of the four shares
        View received = find(room.getSupportFragmentManager(), RedPacketReceiveDF.class).requireView();
        assertEquals("25", ((TextView) received.findViewById(R.id.tv_red_num)).getText().toString());
        tap(received.findViewById(R.id.tv_red_check)); // who took how much
        View takes = received.findViewById(R.id.rcv_red_check);
        await(() -> com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts(takes).contains("25"));
        // Only this viewer has grabbed so far, so the takes list holds exactly one row.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) takes).getAdapter().getItemCount());
        String state = ((TextView) received.findViewById(R.id.tv_red_check)).getText().toString();
        assertTrue(state, state.startsWith("1 shares grabbed") && state.endsWith(", 3 left")); // three of the four shares are not taken
        assertEquals("Close", LiveRoomJobsTest.word(received.findViewById(R.id.iv_red_close)));
    }

    @Test
    public void theAnchorsBlessingBagFilledByGiftsIsGrabbedByTappingIt() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        tap(bar.findViewById(R.id.iv_gift));
        await(() -> RoomBarJobTest.findText(top.giftPanel, "Rocket") != null);
        View rocket = RoomBarJobTest.findText(top.giftPanel, "Rocket");
        while (!rocket.isClickable()) rocket = (View) rocket.getParent();
        tap(rocket);
        for (long spent = 100; spent <= ShadowBaseJNISocket.BAG_COINS; spent += 100) { // the gifts fill the bag, and make me grade 4
            // Each round sends one 100-coin Rocket and waits until the balance is START_CASH minus
            // everything spent so far. This keeps the sends in step with the server's answers.
            long left = ShadowBaseJNISocket.START_CASH - spent;
            View send = top.giftPanel.findViewById(R.id.btn_send);
            tap(send.isShown() ? send : top.giftPanel.findViewById(R.id.quick_send_view)); // after a send, its quick-send button sends again
            await(() -> User.get().getCash() == left);
        }
        // The panel is hidden because it covers the bar, and tap requires the blessing bag's view
        // to be shown.
        top.hideGiftPanel();
        long cash = User.get().getCash();
        // A progress of 100 means the bag is full and ready to grab.
        await(() -> bar.findViewById(R.id.pb_blessing_progress) != null && ((android.widget.ProgressBar) bar.findViewById(R.id.pb_blessing_progress)).getProgress() == 100);
        // The progress bar's parent is the view that is tapped to open the bag.
        tap((View) bar.findViewById(R.id.pb_blessing_progress).getParent());
        await(() -> find(top.getChildFragmentManager(), BlessingBagSuccessDF.class) != null);
        // The grab is expected to pay BAG_COINS / 10 / 5, using integer division twice. For
        // example, a bag of 1,000 coins would give 100 / 5 = 20.
        assertEquals(cash + ShadowBaseJNISocket.BAG_COINS / 10 / 5, User.get().getCash());
    }

    /** The tip reads text, and its drawn lines lie whole in its height. */
    private static void assertWhole(TextView tip, String text) {
        assertEquals(text, tip.getText().toString());
        // getLayout is null until the text has been laid out, so a null layout also fails the
        // check.
        android.text.Layout lines = tip.getLayout();
        // The bottom of the last line must fit inside the height left after the compound paddings,
        // so no line of the hint is cut off at the bottom.
        assertTrue(lines != null && tip.isShown()
                && lines.getLineBottom(lines.getLineCount() - 1) <= tip.getHeight() - tip.getCompoundPaddingTop() - tip.getCompoundPaddingBottom());
    }

    /** The "more" sheet's red packet activity opens the packet form at phone size: an amount and a count typed, its worded button sends a room packet, paid from the balance. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRoomPacketIsSentFromTheRedPacketActivitysForm() throws Exception {
        ApiServer.start();
        ShadowBaseJNISocket.cash(StartApp.ACCOUNT, 20000); // the least room packet is 10,000 coins
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();
        tap(bar.findViewById(R.id.iv_room_more));
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null
                && find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).getView() != null
                && RoomBarJobTest.findText(find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView(), room.getString(R.string.red_active_send)) != null);
        View entry = RoomBarJobTest.findText(find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView(), room.getString(R.string.red_active_send));
        while (!entry.isClickable()) entry = (View) entry.getParent();
        entry.performClick();
        await(() -> find(top.getChildFragmentManager(), RedPacketActiveDialogFragment.class) != null
                && find(top.getChildFragmentManager(), RedPacketActiveDialogFragment.class).getView() != null);
        RedPacketActiveDialogFragment form = find(top.getChildFragmentManager(), RedPacketActiveDialogFragment.class);
        View view = form.requireView();
        long cash = User.get().getCash();
        // under the least, each input says its minimum, whole on the phone's screen as drawn while typing
        ((EditText) view.findViewById(R.id.layout_input_count).findViewById(R.id.et_input)).setText("100");
        ((EditText) view.findViewById(R.id.layout_input_num).findViewById(R.id.et_input)).setText("5");
        // The NATIVE graphics mode draws real pixels, so the PNG in target shows the form with its
        // error hints as the user would see them.
        StartApp.writePng(view.getRootView(), new File("target/red-packet-tips.png"));
        // Typing 100 coins and 5 packets is below the limits, so each input's hint shows its
        // minimum message, and the whole text must fit.
        assertWhole(view.findViewById(R.id.layout_input_count).findViewById(R.id.tv_hint), room.getString(R.string.red_active_error_1));
        assertWhole(view.findViewById(R.id.layout_input_num).findViewById(R.id.tv_hint), room.getString(R.string.red_active_error_small));
        ((EditText) view.findViewById(R.id.layout_input_count).findViewById(R.id.et_input)).setText("10000");
        ((EditText) view.findViewById(R.id.layout_input_num).findViewById(R.id.et_input)).setText("10");
        // Running the looper lets the form react to the valid values before the layout and the
        // send button are checked.
        ShadowLooper.idleMainLooper();
        StartApp.writePng(view.getRootView(), new File("target/red-packet-activity.png"));
        // Each part of the form must be visible and have width at the 360dp by 640dp size, so
        // nothing is pushed off a phone screen.
        for (int id : new int[]{R.id.layout_input_count, R.id.layout_input_num, R.id.tv_rule_follow, R.id.tv_start}) {
            assertTrue(view.findViewById(id).isShown() && view.findViewById(id).getWidth() > 0);
        }
        TextView send = view.findViewById(R.id.tv_send);
        assertEquals(room.getString(R.string.red_active_send_packet), send.getText().toString());
        assertTrue(send.isEnabled());
        tap(send);
        // The send is paid from the balance: exactly the 10,000 coins typed, leaving 10,000 of the
        // 20,000.
        await(() -> User.get().getCash() == cash - 10000);
        assertEquals(cash - 10000, User.get().getCash());
        await(() -> bar.findViewById(R.id.iv_packet) != null && bar.findViewById(R.id.iv_packet).isShown()); // the room shows it to grab
        assertTrue(bar.findViewById(R.id.iv_packet).isShown());
    }
}
