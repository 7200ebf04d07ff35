/*
 * Drives an anchor's live session: opening the start screen from home, starting the RTMPDeliver
 * push, trying the beauty panel, surviving a network drop, and ending on the end page. It also
 * runs PK matches against other anchors whose invitations, answers, gifts and random matching are
 * played by ShadowBaseJNISocket. openStartScreen and start are public so other tests can reuse
 * them. openPkList walks the anchor's "more" grid to the PK list, and wonThenPunishmentClosed
 * checks a won result and closes the punishment sheet. pause is called before clicks on throttled
 * views, fragments are found by tag or by class through LiveRoomJobsTest.find, and every wait goes
 * through MainLooper.await or awaitToast.
 */
package com.zalveren.miaolive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.deliver.RTMPDeliver;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.PkUserContributionActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.PkFollowAnchorDialogFragment;
import com.zalveren.miaolive.ui.fragment.PkSuccessDialogFragment;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Going live from home (start screen, beauty panel, push, end page); a PK between two live anchors: invite, answer, score, end, contributions. */
@RunWith(RobolectricTestRunner.class)
public class AnchorLiveJobTest {

    /**
     * Returns null while no fragment with that tag is added; the awaits poll it until it appears
     * or goes.
     */
    private static Fragment find(FragmentManager fm, String tag) {
        return fm.findFragmentByTag(tag);
    }

    /** Lets the click throttle's interval pass. */
    private static void pause() {
        // idleFor moves the main looper's clock forward and runs every task that falls due within
        // that second, not just those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Home's "go live", the sheet's live room: the start screen of the user's own room. */
    public static RoomActivity openStartScreen() throws Exception {
        // The server is started before StartApp.run, so the app's startup and login requests are
        // answered.
        standin.ApiServer.start();
        // The cast holds only when the app starts on the home screen.
        HomeActivity home = (HomeActivity) StartApp.run();
        home.findViewById(R.id.iv_home_top_live).performClick();
        // Both the fragment and its view are awaited: a dialog fragment can be added before its
        // view exists, and requireView would then throw.
        MainLooper.await(() -> find(home.getSupportFragmentManager(), "OpenPlayDF") != null
                && find(home.getSupportFragmentManager(), "OpenPlayDF").getView() != null);
        find(home.getSupportFragmentManager(), "OpenPlayDF").requireView().findViewById(R.id.type_room).performClick();
        // The sheet opens the room through an intent, which the room is built from so that it gets
        // the same extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        // The room shows the start screen as a fragment with this tag; its presence means the room
        // is ready for start.
        MainLooper.await(() -> find(room.getSupportFragmentManager(), "LiveDialogFragment") != null);
        return room;
    }

    public static void start(RoomActivity room) throws Exception {
        find(room.getSupportFragmentManager(), "LiveDialogFragment").requireView().findViewById(R.id.start).performClick();
        // Returns only once the push is running, so callers can read the stream address straight
        // away.
        MainLooper.await(() -> room.getLiveBraFragment().isLiveRunning());
    }

    /** The live anchor's bar: its "more", then its PK entry, opens the PK list (the anchors online to invite). */
    private static PkFollowAnchorDialogFragment openPkList(TopLayerFragment top) throws Exception {
        pause();
        // The "more" dialog is added to the top layer's child fragment manager, so that is where
        // it is looked up.
        top.requireView().findViewById(R.id.iv_room_more).performClick();
        MainLooper.await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null
                && LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).getView() != null);
        RecyclerView grid = LiveRoomJobsTest.find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).requireView().findViewById(R.id.recycler_view);
        // The grid's children appear only after its adapter binds, so at least one entry is
        // awaited.
        MainLooper.await(() -> grid.getChildCount() > 0);
        // The PK entry is matched by its label rather than its position: every child whose texts,
        // as FansAndGuardJobTest.texts collects them, contain the label is clicked.
        String pkLabel = RuntimeEnvironment.getApplication().getString(R.string.pk);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts(grid.getChildAt(i)).contains(pkLabel)) grid.getChildAt(i).performClick();
        }
        MainLooper.await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), PkFollowAnchorDialogFragment.class) != null);
        PkFollowAnchorDialogFragment pk = LiveRoomJobsTest.find(top.getChildFragmentManager(), PkFollowAnchorDialogFragment.class);
        // The list is returned only after the dialog's view exists and its recycler shows at least
        // one anchor.
        MainLooper.await(() -> pk.getView() != null && ((RecyclerView) pk.requireView().findViewById(R.id.pk_recycleView)).getChildCount() > 0);
        return pk;
    }

    @Test
    public void anAnchorGoesLiveFromHomeTriesTheBeautyPanelAndEndsOnTheEndPage() throws Exception {
        RoomActivity room = openStartScreen();
        FragmentManager fm = room.getSupportFragmentManager();
        View startScreen = find(fm, "LiveDialogFragment").requireView();
        // Each of these five buttons must be shown, must be a WordImageView, and must have a
        // non-empty content description.
        for (int id : new int[]{R.id.image_one, R.id.iv_gift_room, R.id.image_nine, R.id.image_seven, R.id.image_six}) {
            View button = startScreen.findViewById(id); // the camera switch, gift lock and share toggles each write their word
            assertTrue(button.isShown() && button instanceof com.zalveren.miaolive.ui.view.WordImageView && button.getContentDescription().length() > 0);
        }
        startScreen.findViewById(R.id.btn_beauty_face).performClick();
        MainLooper.await(() -> find(fm, "BeautyFragment") != null);
        // While the beauty panel is open, the share group is hidden; dismissing the panel makes it
        // visible again.
        assertEquals(View.GONE, startScreen.findViewById(R.id.share_group).getVisibility());
        ((DialogFragment) find(fm, "BeautyFragment")).dismiss();
        // dismiss removes the fragment asynchronously, so its absence is awaited before the share
        // group is checked.
        MainLooper.await(() -> find(fm, "BeautyFragment") == null);
        assertEquals(View.VISIBLE, startScreen.findViewById(R.id.share_group).getVisibility());

        start(room);
        assertTrue(room.getLiveBraFragment().isLiveRunning());
        // The push address is the user's live URL with the web key's JToken as the key query
        // parameter: for a live URL U and token T it is U?key=T.
        assertEquals(User.get().getLiveUrl() + "?key=" + User.get().getWebKey().getJToken(), RTMPDeliver.streamUrl);
        // Once live, the start screen's fragment has been removed.
        assertNull(find(fm, "LiveDialogFragment"));
        View overlay = room.getLiveBraFragment().getMainDialog().requireView();

        // beauty from the anchor's menu: the overlay steps aside for the beauty panel and is back when it closes
        pause();
        TopLayerFragment top = room.getLiveBraFragment().getMainDialog().getTopLayerFragment();
        top.requireView().findViewById(R.id.iv_room_menu).performClick();
        assertTrue(top.roomMenuPopup.isShowing());
        top.roomMenuPopup.getContentView().findViewById(R.id.ll_beauty).performClick();
        MainLooper.await(() -> find(fm, "BeautyFragment") != null);
        assertEquals(View.GONE, overlay.getVisibility());
        ((DialogFragment) find(fm, "BeautyFragment")).dismiss();
        MainLooper.await(() -> find(fm, "BeautyFragment") == null);
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // One viewer joins the anchor's own room, addressed by the anchor's idx, so that the end
        // page has a count to report.
        standin.ShadowBaseJNISocket.join(User.get().getIdx(), "viewer", 0);
        pause();
        overlay.findViewById(R.id.iv_close).performClick();
        MainLooper.await(() -> find(fm, "EndLiveFragment") != null && find(fm, "EndLiveFragment").getView() != null);
        // Closing the overlay stops the push before the end page shows.
        assertFalse(room.getLiveBraFragment().isLiveRunning());
        // the room server's report of the live fills the end page: one viewer came in
        View end = find(fm, "EndLiveFragment").requireView();
        // The viewer count is the single viewer who joined above.
        assertEquals("1", ((android.widget.TextView) end.findViewById(R.id.user_count_text)).getText().toString());
        pause();
        end.findViewById(R.id.bt_end_room).performClick();
        // The end page's button finishes the room activity.
        assertTrue(room.isFinishing());
    }

    @Test
    public void aLiveAnchorsPushResumesOnTheSameAddressWhenTheNetworkComesBack() throws Exception {
        RoomActivity room = openStartScreen();
        start(room);
        // The address is kept, to compare it with the one used after reconnecting.
        String address = RTMPDeliver.streamUrl;
        android.net.ConnectivityManager net = (android.net.ConnectivityManager) room.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo up = net.getActiveNetworkInfo();
        // The network first goes away (null means no active network) and then comes back. Each
        // state is broadcast as CONNECTIVITY_ACTION and the looper idled, so receivers handle one
        // change before the next.
        for (android.net.NetworkInfo info : new android.net.NetworkInfo[]{null, up}) {
            shadowOf(net).setActiveNetworkInfo(info);
            room.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
        MainLooper.await(() -> room.getLiveBraFragment().isLiveRunning());
        assertTrue(room.getLiveBraFragment().isLiveRunning());
        // The resumed push uses the same address, so no new URL or key was taken.
        assertEquals(address, RTMPDeliver.streamUrl);
    }

    /** The PK's result shows this anchor won; "go punish" opens the punishment sheet, which is closed. */
    private static void wonThenPunishmentClosed(TopLayerFragment top) throws Exception {
        // The result dialog and its view are awaited before the title is read.
        MainLooper.await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), PkSuccessDialogFragment.class) != null
                && LiveRoomJobsTest.find(top.getChildFragmentManager(), PkSuccessDialogFragment.class).getView() != null);
        View result = LiveRoomJobsTest.find(top.getChildFragmentManager(), PkSuccessDialogFragment.class).requireView();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pk_success_title), text(result, R.id.pk_success_title));
        pause();
        // Confirming the result opens the punishment sheet in the same child fragment manager.
        result.findViewById(R.id.bt_ok).performClick();
        MainLooper.await(() -> find(top.getChildFragmentManager(), "PkPunishmentDialogFragment") != null && find(top.getChildFragmentManager(), "PkPunishmentDialogFragment").getView() != null);
        pause();
        View punishClose = find(top.getChildFragmentManager(), "PkPunishmentDialogFragment").requireView().findViewById(R.id.close_punish_iv);
        // The close icon must carry the close word before it is clicked.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.word_close), LiveRoomJobsTest.word(punishClose));
        punishClose.performClick();
    }

    private static String text(View parent, int id) {
        return ((android.widget.TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void twoLiveAnchorsRunAPkScoredByTheirRoomsGiftsAndEndItEarlyWithAResult() throws Exception {
        RoomActivity room = openStartScreen();
        start(room);
        int me = User.get().getIdx(), rival = 1001; // the first anchor of the PK list, live in its own room
        // One giver joins each anchor's room, so both sides have someone to send gifts.
        standin.ShadowBaseJNISocket.join(me, "fan", 0);
        standin.ShadowBaseJNISocket.join(rival, "rivalFan", 0);
        TopLayerFragment top = room.getLiveBraFragment().getMainDialog().getTopLayerFragment();
        PkFollowAnchorDialogFragment list = openPkList(top);
        pause();
        ((RecyclerView) list.requireView().findViewById(R.id.pk_recycleView)).getChildAt(0).performClick();
        MainLooper.await(() -> find(list.getChildFragmentManager(), "ConfirmDialogFragment") != null);
        // In this dialog the btn_negative button sends the invitation, as the success toast
        // awaited next shows.
        find(list.getChildFragmentManager(), "ConfirmDialogFragment").requireView().findViewById(R.id.btn_negative).performClick();
        MainLooper.awaitToast(RuntimeEnvironment.getApplication().getString(R.string.pk_invite_send_success));

        // the rival accepts: the PK starts in this room, the rival's video beside the anchor's and the PK bar over them
        standin.ShadowBaseJNISocket.answerPk(rival, true);
        // Both the PK fragment and the PK bar must exist before the bar's texts are read.
        MainLooper.await(() -> room.getLiveBraFragment().getPkLiveFragment() != null && top.pkLayout != null);
        assertEquals(View.VISIBLE, top.pkLayout.getVisibility());
        assertEquals("Anchor " + rival, text(top.pkLayout, R.id.tv_other_anchor_one));
        // each room's gifts score for its anchor
        standin.ShadowBaseJNISocket.gift("fan", me, 103, 2);
        standin.ShadowBaseJNISocket.gift("rivalFan", rival, 102, 1);
        // The rival's gift is sent last, so its total is awaited; the anchor's own total, sent
        // earlier, is then asserted directly.
        MainLooper.await(() -> text(top.pkLayout, R.id.tv_other_gift_total).equals("10"));
        assertEquals("200", text(top.pkLayout, R.id.tv_my_gift_total));

        // the anchor ends the PK early: the result comes to the room, this anchor won
        pause();
        // The close icon's word says the PK ends early.
        assertEquals(room.getString(R.string.pk_end_early), LiveRoomJobsTest.word(top.pkLayout.findViewById(R.id.iv_pk_close)));
        top.pkLayout.findViewById(R.id.iv_pk_close).performClick();
        MainLooper.await(() -> find(room.getSupportFragmentManager(), "ConfirmDialogFragment") != null);
        // Here btn_position confirms ending the PK; the result then arrives from the room server.
        find(room.getSupportFragmentManager(), "ConfirmDialogFragment").requireView().findViewById(R.id.btn_position).performClick();
        wonThenPunishmentClosed(top);
        // this side's givers: the contributions the room server kept
        pause();
        // The left contribution area lists this anchor's side and opens the contributions page
        // through an intent.
        top.pkLayout.findViewById(R.id.left_user_contri_layout).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PkUserContributionActivity page = Robolectric.buildActivity(PkUserContributionActivity.class, intent).setup().get();
        RecyclerView givers = page.findViewById(R.id.content_list);
        MainLooper.await(() -> givers.getChildCount() > 0);
        // The only giver in this room, "fan", heads the list.
        assertEquals("fan", text(givers.getChildAt(0), R.id.my_user_name_tv));
        // after the punishment the PK is over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(standin.ShadowBaseJNISocket.PUNISH_SECONDS));
        MainLooper.await(() -> room.getLiveBraFragment().getPkLiveFragment() == null);
        // When the PK is over, the bar is hidden again.
        assertEquals(View.GONE, top.pkLayout.getVisibility());
    }

    @Test
    public void aLiveAnchorIsInvitedToAPkWinsItOnItsTimeAndAsksForAnotherRound() throws Exception {
        RoomActivity room = openStartScreen();
        start(room);
        standin.ShadowBaseJNISocket.join(User.get().getIdx(), "fan", 0);
        TopLayerFragment top = room.getLiveBraFragment().getMainDialog().getTopLayerFragment();
        standin.ShadowBaseJNISocket.invitePk(1002); // another anchor, live elsewhere, invites this one
        // The invitation arrives as a confirm dialog in the top layer's child fragment manager;
        // its view is awaited before its texts are read.
        MainLooper.await(() -> find(top.getChildFragmentManager(), "ConfirmDialogFragment") != null
                && find(top.getChildFragmentManager(), "ConfirmDialogFragment").getView() != null);
        View asked = find(top.getChildFragmentManager(), "ConfirmDialogFragment").requireView();
        // The hint names the inviting anchor through the pk_invite_receive format.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pk_invite_receive, "Anchor 1002"), text(asked, R.id.hint_text));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.agree), text(asked, R.id.btn_position));
        // btn_position is labelled "agree", and clicking it accepts the PK.
        asked.findViewById(R.id.btn_position).performClick();
        MainLooper.await(() -> room.getLiveBraFragment().getPkLiveFragment() != null && top.pkLayout != null);
        assertEquals("Anchor 1002", text(top.pkLayout, R.id.tv_other_anchor_one));
        standin.ShadowBaseJNISocket.gift("fan", User.get().getIdx(), 101, 1);
        // One gift from the only fan puts this side ahead, so the PK ends in a win when its time
        // is up.
        MainLooper.await(() -> text(top.pkLayout, R.id.tv_my_gift_total).equals("1"));
        // Advancing the clock by PK_SECONDS ends the PK on its timer instead of ending it early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(standin.ShadowBaseJNISocket.PK_SECONDS));
        wonThenPunishmentClosed(top);
        // "again": the rival is asked for another round and refuses
        View again = top.pkLayout.findViewById(R.id.pk_again_iv);
        assertEquals(View.VISIBLE, again.getVisibility());
        assertEquals(room.getString(R.string.pk_again_word), LiveRoomJobsTest.word(again));
        pause();
        // Asking for another round sends a new invitation to the same rival.
        again.performClick();
        MainLooper.awaitToast(RuntimeEnvironment.getApplication().getString(R.string.pk_invite_send_success));
        standin.ShadowBaseJNISocket.answerPk(1002, false);
        MainLooper.awaitToast(RuntimeEnvironment.getApplication().getString(R.string.pk_refuse));
        // After the refusal, the "again" button is still shown, so another round can be asked for.
        assertEquals(View.VISIBLE, again.getVisibility());
    }

    @Test
    public void aLiveAnchorTurnsRandomPkOnAndIsMatchedWithTheNextAnchorWaiting() throws Exception {
        RoomActivity room = openStartScreen();
        start(room);
        TopLayerFragment top = room.getLiveBraFragment().getMainDialog().getTopLayerFragment();
        View list = openPkList(top).requireView();
        // nobody is waiting: matching is on, and the app says no anchor is waiting
        pause();
        // With nobody waiting, turning on random PK only shows a tip that no anchor is waiting.
        list.findViewById(R.id.random_pk_bt).performClick();
        MainLooper.awaitToast(RuntimeEnvironment.getApplication().getString(R.string.no_pk_user_tip));
        // The button's label switching to close-random shows that matching stayed on.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.close_pk_random), text(list, R.id.random_pk_bt));
        // another anchor, live elsewhere, turns random PK on: the two are matched and the PK starts in this room
        standin.ShadowBaseJNISocket.randomPk(1003);
        // The match starts the PK in this room, so the PK fragment and the bar are awaited
        // together.
        MainLooper.await(() -> room.getLiveBraFragment().getPkLiveFragment() != null && top.pkLayout != null);
        assertEquals(View.VISIBLE, top.pkLayout.getVisibility());
        assertEquals("Anchor 1003", text(top.pkLayout, R.id.tv_other_anchor_one));
    }
}
