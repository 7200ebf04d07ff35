/*
 * Drives the voice room's manager and owner screens end to end under Robolectric, with ApiServer
 * and ShadowBaseJNISocket answering the app's calls. Each test starts ApiServer, sets up an
 * account (a rank, owned rooms or joined guests), logs in, and then builds RoomActivity,
 * VoiceRoomSettingActivity and the screens they start. From there it clicks real views and waits
 * on the main looper until seats, text or toasts change. The private helpers share one pattern:
 * click, await the fragment or activity that click opens, then act on its view. Every test ends by
 * leaving the room where it entered one and logging out, which clears the shared User and socket
 * login for the next test.
 */
package com.zalveren.miaolive.ui.voiceroom;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.HomeTab;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.databinding.ActivityVoiceRoomSettingBinding;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.activity.LiveRoomManagerActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SameListActivity;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest;
import com.zalveren.miaolive.ui.multiplayervideo.ChatRoomManagerListActivity;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomBottomDF;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;
import com.zalveren.miaolive.ui.voiceroom.adapter.VoiceGuestAdapter;
import com.zalveren.miaolive.ui.fragment.InputDF;
import com.zalveren.miaolive.ui.voiceroom.fragment.UpMicManagerVoiceDialog;
import com.zalveren.miaolive.ui.voiceroom.fragment.VoiceFragment;
import com.zalveren.miaolive.ui.voiceroom.manager.VoiceRoomSettingActivity;
import com.zalveren.miaolive.ui.voiceroom.model.VoiceRoomSettingVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/** The voice room run by its manager: seats locked, unlocked and taken through the seat menu; the room renamed, its notice and password set, the password asked; an owner's rooms and managers. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomManageJobTest {

    @Test
    public void aManagerLocksUnlocksTakesAndLeavesASeat() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The rank is registered before the login so that the login answer already carries it.
        ShadowBaseJNISocket.rank("6391", 100);
        FragmentActivity host = StartApp.logIn("6391", "voice123");
        await(() -> User.get().getLed() == 100); // the rank comes with the login
        // The failure message prints led, level and nickname, so a wrong rank shows in the report
        // without a debugger.
        assertTrue("led " + User.get().getLed() + " level " + User.get().getLevel() + " " + User.get().getNickname(), User.get().isManagerVoiceNoSuper());

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getVoiceIntent(host, 6002, 1, "Voice 6002", "", 6002)).setup().get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        // The adapter is attached only after the room answers, so the test waits for both the
        // adapter and all 9 seat items.
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        VoiceFragment voice = (VoiceFragment) room.getSupportFragmentManager().findFragmentByTag(VoiceFragment.class.getSimpleName());

        // the seat menu of an empty seat locks it (31027); a tap on the locked seat unlocks it
        menu(voice, seats, 3).findViewById(R.id.bottom_close_seat).performClick();
        // The menu sheet and the seat list change asynchronously, so each action is awaited before
        // it is asserted.
        await(() -> seat(seats, 3).getUser().isLock());
        assertTrue(seat(seats, 3).getUser().isLock());
        tap(seats, 3);
        await(() -> !seat(seats, 3).getUser().isLock());
        assertFalse(seat(seats, 3).getUser().isLock());

        // its invite seats the manager (31016)
        menu(voice, seats, 3).findViewById(R.id.bottom_handle_invite).performClick();
        // Read into a local because the await lambda needs an effectively final value.
        int me = User.get().getIdx();
        await(() -> seat(seats, 3).getUser().getIdx() == me);
        assertEquals(me, seat(seats, 3).getUser().getIdx());

        // The room is left before the logout, so the next test's login starts without an open
        // room.
        BaseSocket.getInstance().exitRoom();
        logOut(host);
    }

    /** With the room's auto mic switched off in its settings, a user's seat request waits: the manager's queue lists it and Agree seats the user. */
    @Test
    public void withAutoMicOffASeatRequestWaitsForTheManagersAgree() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowBaseJNISocket.rank("6397", 100);
        FragmentActivity host = StartApp.logIn("6397", "voice123");
        await(() -> User.get().getLed() == 100);
        VoiceRoomSettingActivity screen = Robolectric.buildActivity(VoiceRoomSettingActivity.class,
                VoiceRoomSettingActivity.getIntent(host, 6007, 1, 100)).setup().get();
        ActivityVoiceRoomSettingBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.tv_room_pic));
        await(() -> binding.autoSwitch.isChecked()); // a room starts with its auto mic on
        // Turning the switch off here, before the room opens, is what makes the later request
        // queue instead of seating the guest.
        binding.autoSwitch.performClick(); // off (1074 type 4)

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getVoiceIntent(host, 6007, 1, "Voice 6007", "", 6007)).setup().get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        // join returns the guest's idx, which the final seat check compares against.
        int guest = ShadowBaseJNISocket.join(6007, "guest6007", 0);
        ShadowBaseJNISocket.askVoiceSeat(6007, "guest6007", 4); // the guest's tap on seat 4
        android.widget.TextView count = room.findViewById(R.id.up_list_num);
        // The badge counts waiting requests; "1" means the guest's request reached the manager's
        // room.
        await(() -> "1".contentEquals(count.getText()));
        assertTrue(count.isShown());
        assertEquals("1", count.getText().toString());
        // Seat 4 still holds idx 0, so the request has not seated the guest yet.
        assertEquals(0, seat(seats, 4).getUser().getIdx());

        count.performClick();
        // The dialog is found first and its view appears later, so both must be non-null before
        // its list is read.
        await(() -> LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerVoiceDialog.class) != null
                && LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerVoiceDialog.class).getView() != null);
        RecyclerView queue = LiveRoomJobsTest.find(room.getSupportFragmentManager(), UpMicManagerVoiceDialog.class).requireView().findViewById(R.id.rvList);
        await(() -> queue.getChildCount() == 1);
        assertTrue(FansAndGuardJobTest.texts(queue).contains("guest6007"));
        // Agree on the only queued row is what finally seats the guest on seat 4.
        queue.getChildAt(0).findViewById(R.id.bt_agree).performClick();
        await(() -> seat(seats, 4).getUser().getIdx() == guest);
        assertEquals(guest, seat(seats, 4).getUser().getIdx());
        BaseSocket.getInstance().exitRoom();
        logOut(host);
    }

    @Test
    public void aManagerRenamesTheRoomAndSetsItsNotice() throws Exception {
        ApiServer.start();
        ShadowBaseJNISocket.rank("6392", 90);
        FragmentActivity host = StartApp.logIn("6392", "voice123");
        // Led 90 is awaited before the settings screen opens, so it is built with the rank already
        // in place.
        await(() -> User.get().getLed() == 90);

        // LiveRoomManagerActivity opens a managed voice room's settings so
        VoiceRoomSettingActivity screen = Robolectric.buildActivity(VoiceRoomSettingActivity.class,
                VoiceRoomSettingActivity.getIntent(host, 6003, 1, 90)).setup().get();
        ActivityVoiceRoomSettingBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.tv_room_pic));
        // ViewModelProvider returns the instance stored for this activity and class, so the test
        // can wait on the same room info the screen loads before any row is edited.
        VoiceRoomSettingVM settings = new ViewModelProvider(screen).get(VoiceRoomSettingVM.class);
        await(() -> settings.getRoomInfo().getValue() != null);

        // the name goes out as a 1074 setting and shows when the room server answers it
        input(screen, binding.itemLayout1, "Night talk");
        await(() -> "Night talk".contentEquals(binding.roomNameView.getText()));
        assertEquals("Night talk", binding.roomNameView.getText().toString());
        // the notice goes out as 1073; its answer is reported done
        input(screen, binding.itemLayout5, "Be kind");
        MainLooper.awaitToast("Changes saved");

        logOut(host);
    }

    @Test
    public void aManagerSetsThePasswordAndAViewerIsAskedIt() throws Exception {
        ApiServer.start();
        ShadowBaseJNISocket.rank("6393", 90);
        FragmentActivity host = StartApp.logIn("6393", "voice123");
        await(() -> User.get().getLed() == 90);
        VoiceRoomSettingActivity screen = Robolectric.buildActivity(VoiceRoomSettingActivity.class,
                VoiceRoomSettingActivity.getIntent(host, 6004, 1, 90)).setup().get();
        ActivityVoiceRoomSettingBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.tv_room_pic));
        VoiceRoomSettingVM settings = new ViewModelProvider(screen).get(VoiceRoomSettingVM.class);
        await(() -> settings.getRoomInfo().getValue() != null);
        // The manager logs out right after the entry, so the next login (6394) opens the room as a
        // different user.
        input(screen, binding.itemLayout3, "2468"); // the password goes out as a 1074 setting (type 2)
        logOut(host);

        host = StartApp.logIn("6394", "voice123");
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getVoiceIntent(host, 6004, 1, "Voice 6004", "", 6004)).setup().get();
        // The password page is a fragment tagged "VoicePwdFragment", shown instead of the seats
        // until the right password is given.
        await(() -> asked(room) != null && asked(room).getView() != null);
        View page = asked(room).requireView();
        // Every box gets "1", so "1111" goes out, which does not match "2468".
        for (int id : new int[]{R.id.ed_pw1, R.id.ed_pw2, R.id.ed_pw3, R.id.ed_pw4}) ((EditText) page.findViewById(id)).setText("1");
        // Clearing recorded toasts means the await below only passes on a toast raised by this
        // click.
        ShadowToast.reset();
        page.findViewById(R.id.tv_sure).performClick(); // a wrong password is asked again
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // After the refusal the page is still there, asking again.
        assertTrue(asked(room) != null);
        for (int id : new int[]{R.id.ed_pw4, R.id.ed_pw3, R.id.ed_pw2, R.id.ed_pw1}) ((EditText) page.findViewById(id)).setText("");
        int i = 0;
        // substring(i, ++i) reads i and then increments it, so the boxes get "2", "4", "6", "8" in
        // turn: (0,1), (1,2), (2,3), (3,4).
        for (int id : new int[]{R.id.ed_pw1, R.id.ed_pw2, R.id.ed_pw3, R.id.ed_pw4}) ((EditText) page.findViewById(id)).setText("2468".substring(i, ++i));
        page.findViewById(R.id.tv_sure).performClick();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        // Entry shows as both conditions at once: the password page is gone and the 9 seats are
        // bound.
        await(() -> asked(room) == null && seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        BaseSocket.getInstance().exitRoom();
        logOut(host);
    }

    /** The owner of a voice room (no operator rank) taps the room's head: its settings open, where the password is set. */
    @Test
    public void anOwnerSetsThePasswordFromTheSettingsTheRoomsHeadOpens() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity host = StartApp.logIn("6396", "voice123");
        int me = User.get().getIdx();
        ApiServer.giveRoom(6006, 2, me);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getVoiceIntent(host, 6006, 1, "Voice 6006", "", me)).setup().get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9 && User.get().getLed() == 100);

        // Drains every activity intent queued so far, so the next() below reads the one the head
        // tap starts and not an earlier one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        View head = room.findViewById(R.id.iv_player_head);
        assertTrue(head.isShown());
        head.performClick();
        // next() checks that the head tap started VoiceRoomSettingActivity and builds it from that
        // same intent.
        VoiceRoomSettingActivity settings = (VoiceRoomSettingActivity) next(VoiceRoomSettingActivity.class);
        ActivityVoiceRoomSettingBinding binding = DataBindingUtil.findBinding(settings.findViewById(R.id.tv_room_pic));
        assertEquals(View.VISIBLE, binding.itemLayout3.getVisibility()); // the owner's rows show
        // a viewer's password page takes 4 digits: a shorter password is refused, saying so, and not sent
        input(settings, binding.itemLayout3, "12");
        // The 2-digit entry only yields the digits toast; the 4-digit entry below is the one that
        // is saved.
        MainLooper.awaitToast(settings.getString(R.string.voice_room_password_digits));
        // the room server takes the owner's password (1074 type 2) and says so
        input(settings, binding.itemLayout3, "1357");
        MainLooper.awaitToast("Changes saved");
        // the owner renames the room (1074 type 1): the room's info the head opens again and the voice tab's list (as home's Voice card opens it) give the new name
        input(settings, binding.itemLayout1, "Night talk");
        await(() -> "Night talk".contentEquals(binding.roomNameView.getText()));
        // A second tap starts a fresh settings screen, so its name comes from a new room-info load
        // rather than the first screen's state.
        head.performClick();
        ActivityVoiceRoomSettingBinding again = DataBindingUtil.findBinding(next(VoiceRoomSettingActivity.class).findViewById(R.id.tv_room_pic));
        await(() -> "Night talk".contentEquals(again.roomNameView.getText()));
        assertEquals("Night talk", again.roomNameView.getText().toString());
        // SameListActivity reads its tab from an extra keyed by HomeTab's simple class name; tab
        // 102 "Voice" lists the voice rooms.
        SameListActivity voiceTab = Robolectric.buildActivity(SameListActivity.class, new android.content.Intent(host, SameListActivity.class)
                .putExtra(HomeTab.class.getSimpleName(), new HomeTab(102, "Voice"))).setup().get();
        View list = voiceTab.findViewById(R.id.rv_list);
        await(() -> FansAndGuardJobTest.texts(list).contains("Night talk"));
        assertTrue(FansAndGuardJobTest.texts(list).contains("Night talk"));
        // The renamed room appears next to the other voice rooms in the list, not in place of
        // them.
        assertTrue(FansAndGuardJobTest.texts(list).contains("Voice 6001"));
        BaseSocket.getInstance().exitRoom();
        logOut(host);
    }

    @Test
    public void anOwnerFindsTheRoomsTheyOwnAndRemovesAManagerFromTheList() throws Exception {
        ApiServer.start();
        FragmentActivity host = StartApp.logIn("6395", "voice123");
        int me = User.get().getIdx();
        ApiServer.giveRoom(6005, 2, me);
        ApiServer.giveRoom(5002, 1, me);
        // join returns the helper's idx, which is later matched in the manager rows and checked on
        // the server.
        int helper = ShadowBaseJNISocket.join(6005, "helper6005", 50); // a manager the room keeps

        // Me's room manager lists the voice and the multi room the account owns
        LiveRoomManagerActivity rooms = Robolectric.buildActivity(LiveRoomManagerActivity.class).setup().get();
        RecyclerView list = rooms.findViewById(R.id.recycler_view);
        // The list fills asynchronously; once "Party 5002" shows, the voice room's row is checked
        // too.
        await(() -> FansAndGuardJobTest.texts(list).contains("Party 5002"));
        assertTrue(FansAndGuardJobTest.texts(list).contains("Voice 6005"));
        int row = 0;
        while (!FansAndGuardJobTest.texts(list.getChildAt(row)).contains("Voice 6005")) row++;
        list.getChildAt(row).findViewById(R.id.setting_manager).performClick();

        // its settings open the managers, where a tap removes one (1075): the room server no longer keeps them
        VoiceRoomSettingActivity settings = (VoiceRoomSettingActivity) next(VoiceRoomSettingActivity.class);
        ActivityVoiceRoomSettingBinding binding = DataBindingUtil.findBinding(settings.findViewById(R.id.tv_room_pic));
        binding.itemLayout6.performClick();
        ChatRoomManagerListActivity managers = (ChatRoomManagerListActivity) next(ChatRoomManagerListActivity.class);
        RecyclerView rows = managers.findViewById(R.id.recycler_view);
        await(() -> FansAndGuardJobTest.texts(rows).contains("IDX:" + helper));
        // The room keeps only the helper, so the first row is theirs.
        rows.getChildAt(0).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
        // roomLead giving 0 shows the server itself dropped the manager, not only the list on
        // screen.
        assertEquals(0, ApiServer.roomLead(6005, helper));
        logOut(host);
    }

    private static android.app.Activity next(Class<? extends android.app.Activity> screen) {
        // Pops the oldest activity intent Robolectric recorded as started; nothing launches it by
        // itself.
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views and bindings
        // exist on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Fragment asked(RoomActivity room) {

        return room.getSupportFragmentManager().findFragmentByTag("VoicePwdFragment");
    }

    /**
     * Clears the stored login, the shared User and the socket login, so a later logIn starts from
     * nothing.
     */
    private static void logOut(FragmentActivity host) {
        LocalDataStore.getInstance(host).clearCurrentLogin();
        User.get().clear();
        BaseSocket.getInstance().exitLogin();
    }

    private static void input(FragmentActivity screen, View item, String text) throws InterruptedException {
        // Clearing toasts first means a later toast wait sees only what this entry caused.
        ShadowToast.reset();
        item.performClick();
        // InputDF is shown by tag after the row click; its view exists only once the dialog is
        // created, hence the two checks.
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()) != null
                && screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()).getView() != null);
        View input = screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()).requireView();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.btn_ok).performClick();
        // Waiting for the dialog to close keeps the next input() call from finding this same,
        // closing dialog.
        MainLooper.await(() -> screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()) == null);
    }

    private static VideoChatSeatInfo seat(RecyclerView seats, int seat) {
        // The position indexes the adapter's items, so seat 3 is the fourth item and not a view
        // child.
        return ((VoiceGuestAdapter) seats.getAdapter()).getItem(seat);
    }

    private static void tap(RecyclerView seats, int seat) {
        // Without a measure and layout the RecyclerView has no bound view holders, and
        // findViewHolderForAdapterPosition would find none; 1080 by 1920 is enough to lay out all
        // seats.
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seats.layout(0, 0, 1080, 1920);
        seats.findViewHolderForAdapterPosition(seat).itemView.findViewById(R.id.iv_seat).performClick();
    }

    private static View menu(VoiceFragment voice, RecyclerView seats, int seat) throws InterruptedException {
        tap(seats, seat);
        // The seat tap opens the sheet as a child fragment of VoiceFragment, created later, so its
        // view is awaited.
        await(() -> sheet(voice) != null && sheet(voice).getView() != null);
        return sheet(voice).requireView();
    }

    private static Fragment sheet(VoiceFragment voice) {
        // Sheets being removed are skipped, so a second menu() on the same seat returns the new
        // sheet and not the one just closing.
        for (Fragment f : voice.getChildFragmentManager().getFragments()) if (f instanceof ChatRoomBottomDF && !f.isRemoving()) return f;
        return null;
    }
}
