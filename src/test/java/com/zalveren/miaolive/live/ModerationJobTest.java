/*
 * Robolectric tests of the anchor's moderation tools in a live room. goLive starts the API server
 * and the app, and waits until the room runs live. join adds users through ShadowBaseJNISocket and
 * waits for the RoomViewModel to list them. openCard opens a user's card and taps its manage
 * button, which leaves a platform AlertDialog that menu, titles and choose read and tap. Calls
 * must come in that order, because menu() always reads the latest dialog shown. The second test
 * then logs in as a joined viewer and opens the same room from the viewer's side.
 */
package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.UserCardDF;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** Moderation: the anchor of a live room mutes, kicks and raises users from their cards. */
@RunWith(RobolectricTestRunner.class)
public class ModerationJobTest {

    /** The anchor goes live from home as AnchorLiveJobTest does. */
    static RoomActivity goLive() throws Exception {
        // The test API server is started before the app runs, so the app's first requests have
        // somewhere to go.
        ApiServer.start();
        FragmentActivity home = (FragmentActivity) StartApp.run();
        home.findViewById(R.id.iv_home_top_live).performClick();
        FragmentManager hfm = home.getSupportFragmentManager();
        await(() -> hfm.findFragmentByTag("OpenPlayDF") != null && hfm.findFragmentByTag("OpenPlayDF").getView() != null);
        hfm.findFragmentByTag("OpenPlayDF").requireView().findViewById(R.id.type_room).performClick();
        // Robolectric records the room intent but does not launch the activity, so RoomActivity is
        // built from that intent here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        FragmentManager fm = room.getSupportFragmentManager();
        await(() -> fm.findFragmentByTag("LiveDialogFragment") != null);
        fm.findFragmentByTag("LiveDialogFragment").requireView().findViewById(R.id.start).performClick();
        // isLiveRunning on the room's live fragment is what marks the end of going live; callers
        // rely on the room being live from here on.
        await(() -> room.getLiveBraFragment().isLiveRunning());
        return room;
    }

    /** The user's picture among the room's users opens their card (onSeatAction); its police button the more menu. */
    static UserCardDF openCard(TopLayerFragment top, int idx) throws Exception {
        // onSeatAction opens the card in TopLayerFragment's child fragment manager, which is where
        // the wait looks for it.
        top.onSeatAction(idx);
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), UserCardDF.class) != null
                && LiveRoomJobsTest.find(top.getChildFragmentManager(), UserCardDF.class).getView() != null);
        UserCardDF card = LiveRoomJobsTest.find(top.getChildFragmentManager(), UserCardDF.class);
        // The police-seal button must carry the manage word before it is tapped, so the menu that
        // opens is the manage menu.
        assertEquals(card.getString(R.string.user_card_manage), LiveRoomJobsTest.word(card.requireView().findViewById(R.id.iv_police_seal)));
        card.requireView().findViewById(R.id.iv_police_seal).performClick();
        return card;
    }

    /** The items the card's context menu shows. */
    static ListView menu() {
        // The context menu is a platform android.app.AlertDialog, unlike the androidx dialog that
        // confirm waits for.
        return ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    static String titles(ListView list) {
        StringBuilder out = new StringBuilder();
        // Each title is followed by '|', so two items read "Report|Seal|" and an empty menu gives
        // "".
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.append(((MenuItem) list.getAdapter().getItem(i)).getTitle()).append('|');
        return out.toString();
    }

    /** Taps the menu's item of that id. */
    static void choose(ListView list, int id) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item with that id is clicked, with the position passed as both position and
            // row id.
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == id) list.performItemClick(null, i, i);
        }
    }

    /** Joins a user to the anchor's room as the room server keeps them, and waits until the anchor's room lists them. */
    static int join(RoomViewModel model, String name, int led) throws Exception {
        // The current user's idx names the room, so this is called while the anchor is logged in.
        // The socket shadow returns the new user's idx.
        int idx = ShadowBaseJNISocket.join(User.get().getIdx(), name, led);
        await(() -> model.findRoomUserById(idx) != null);
        return idx;
    }

    static void confirm() throws Exception {
        // The wait is for an androidx AlertDialog, so the platform context menu that is still
        // recorded does not satisfy it.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** On a viewer's card the anchor mutes and kicks (the viewer leaves the room's users); on a manager's, makes them vice owner. */
    @Test
    public void theAnchorMutesKicksAndRaisesUsersFromTheirCards() throws Exception {
        RoomActivity room = goLive();
        RoomViewModel model = new ViewModelProvider(room).get(RoomViewModel.class);
        // The viewer joins with 0 and the manager with 50. That value is all that makes their
        // menus differ below.
        int viewer = join(model, "jobviewer", 0), manager = join(model, "jobmanager", 50);
        assertEquals(100, User.get().getLed()); // the room's list gives the anchor the owner's role
        TopLayerFragment top = room.getLiveBraFragment().getMainDialog().getTopLayerFragment();

        openCard(top, viewer);
        assertEquals("Block|Invite|Kick out|Report|Seal|", titles(menu()));
        choose(menu(), R.id.block);
        // Choosing an item closes the card, and the wait for it to go keeps the next openCard from
        // finding the old one.
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), UserCardDF.class) == null);

        // The card is kept so its close button can be tapped once the menu item has run.
        UserCardDF card = openCard(top, manager);
        assertEquals("Block|Invite|Kick out|Operate vice owner|Report|Seal|", titles(menu()));
        choose(menu(), R.id.operate_vice_owner); // the room server makes them vice owner (20065), which the app shows nowhere
        assertEquals(card.getString(R.string.word_close), LiveRoomJobsTest.word(card.requireView().findViewById(R.id.iv_close)));
        card.requireView().findViewById(R.id.iv_close).performClick();
        await(() -> LiveRoomJobsTest.find(top.getChildFragmentManager(), UserCardDF.class) == null);

        openCard(top, viewer);
        choose(menu(), R.id.kick_out);
        confirm();
        // Kick-out only takes effect after the confirmation dialog. The viewer then leaves the
        // model's user list while the manager stays.
        await(() -> model.findRoomUserById(viewer) == null);
        assertNull(model.findRoomUserById(viewer));
        assertNotNull(model.findRoomUserById(manager));
    }

    /** A muted viewer's line is refused with the server's message; a viewer's card offers no moderation. */
    @Test
    public void aMutedViewersLineIsRefusedAndAViewerCannotModerate() throws Exception {
        RoomActivity live = goLive();
        // The anchor's idx is saved now, because User.get() changes to the viewer once logged in
        // below.
        int anchor = User.get().getIdx();
        RoomViewModel model = new ViewModelProvider(live).get(RoomViewModel.class);
        int viewer = join(model, "mutedviewer", 0);
        TopLayerFragment top = live.getLiveBraFragment().getMainDialog().getTopLayerFragment();
        openCard(top, viewer);
        choose(menu(), R.id.block);

        // The viewer signs in with the name it joined under as both account and password. The wait
        // then confirms the logged-in idx is the joined viewer's.
        LoginController.getInstance(live).loginAccountDefault("mutedviewer", "mutedviewer", 0);
        await(() -> User.get().getIdx() == viewer);
        // The anchor's idx serves as both user and room id, with server 1, so the viewer enters
        // the anchor's live room.
        Anchor host = new Anchor();
        host.setUserIdx(anchor);
        host.setRoomId(anchor);
        host.setServerId(1);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, RoomActivity.getIntent(RuntimeEnvironment.getApplication(), host)).setup().get();
        RoomViewModel seen = new ViewModelProvider(room).get(RoomViewModel.class);
        // Listing the anchor shows the viewer's room has joined before anything is sent.
        await(() -> seen.findRoomUserById(anchor) != null);
        TopLayerFragment viewerTop = LiveRoomJobsTest.find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View view = viewerTop.requireView();
        view.findViewById(R.id.iv_public_chat).performClick();
        ((EditText) view.findViewById(R.id.edit_input)).setText("am I heard");
        view.findViewById(R.id.bt_send).performClick();
        MainLooper.awaitToast("you are muted in this room");
        // The refused line must not reach the message list even though the toast was shown.
        assertFalse(texts(view.findViewById(R.id.recycler_message)).contains("am I heard"));

        openCard(viewerTop, anchor);
        // Seen by a viewer, the anchor's card offers only the report and seal items, with none of
        // the moderation items.
        assertEquals("Report|Seal|", titles(menu()));
    }
}
