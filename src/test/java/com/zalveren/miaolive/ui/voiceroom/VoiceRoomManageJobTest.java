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
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.databinding.ActivityVoiceRoomSettingBinding;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.multiplayervideo.fragment.ChatRoomBottomDF;
import com.zalveren.miaolive.ui.multiplayervideo.model.VideoChatSeatInfo;
import com.zalveren.miaolive.ui.voiceroom.adapter.VoiceGuestAdapter;
import com.zalveren.miaolive.ui.fragment.InputDF;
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

/** The voice room (J27) run by its manager: seats locked, unlocked and taken through the seat menu; the room renamed, its notice set. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomManageJobTest {

    @Test
    public void aManagerLocksUnlocksTakesAndLeavesASeat() throws Exception {
        ApiServer.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowBaseJNISocket.rank("6391", 100);
        FragmentActivity host = StartApp.logIn("6391", "voice123");
        await(() -> User.get().getLed() == 100); // the rank comes with the login
        assertTrue("led " + User.get().getLed() + " level " + User.get().getLevel() + " " + User.get().getNickname(), User.get().isManagerVoiceNoSuper());

        RoomActivity room = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getVoiceIntent(host, 6002, 1, "Voice 6002", "", 6002)).setup().get();
        RecyclerView seats = room.findViewById(R.id.rv_seat);
        await(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() == 9);
        VoiceFragment voice = (VoiceFragment) room.getSupportFragmentManager().findFragmentByTag(VoiceFragment.class.getSimpleName());

        // the seat menu of an empty seat locks it (31027); a tap on the locked seat unlocks it
        menu(voice, seats, 3).findViewById(R.id.bottom_close_seat).performClick();
        await(() -> seat(seats, 3).getUser().isLock());
        assertTrue(seat(seats, 3).getUser().isLock());
        tap(seats, 3);
        await(() -> !seat(seats, 3).getUser().isLock());
        assertFalse(seat(seats, 3).getUser().isLock());

        // its invite seats the manager (31016)
        menu(voice, seats, 3).findViewById(R.id.bottom_handle_invite).performClick();
        int me = User.get().getIdx();
        await(() -> seat(seats, 3).getUser().getIdx() == me);
        assertEquals(me, seat(seats, 3).getUser().getIdx());

        BaseSocket.getInstance().exitRoom();
        logOut(host);
    }

    @Test
    public void aManagerRenamesTheRoomAndSetsItsNotice() throws Exception {
        ApiServer.start();
        ShadowBaseJNISocket.rank("6392", 90);
        FragmentActivity host = StartApp.logIn("6392", "voice123");
        await(() -> User.get().getLed() == 90);

        // LiveRoomManagerActivity opens a managed voice room's settings so
        VoiceRoomSettingActivity screen = Robolectric.buildActivity(VoiceRoomSettingActivity.class,
                VoiceRoomSettingActivity.getIntent(host, 6003, 1, 90)).setup().get();
        ActivityVoiceRoomSettingBinding binding = DataBindingUtil.findBinding(screen.findViewById(R.id.tv_room_pic));
        VoiceRoomSettingVM settings = new ViewModelProvider(screen).get(VoiceRoomSettingVM.class);
        await(() -> settings.getRoomInfo().getValue() != null);

        // the name goes out as a 1074 setting and shows when the room server answers it
        input(screen, binding.itemLayout1, "Night talk");
        await(() -> "Night talk".contentEquals(binding.roomNameView.getText()));
        assertEquals("Night talk", binding.roomNameView.getText().toString());
        // the notice goes out as 1073; its answer is reported done
        input(screen, binding.itemLayout5, "Be kind");
        MainLooper.awaitToast("Change success");

        logOut(host);
    }

    private static void logOut(FragmentActivity host) {
        LocalDataStore.getInstance(host).clearCurrentLogin();
        User.get().clear();
        BaseSocket.getInstance().exitLogin();
    }

    private static void input(FragmentActivity screen, View item, String text) throws InterruptedException {
        ShadowToast.reset();
        item.performClick();
        await(() -> screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()) != null
                && screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()).getView() != null);
        View input = screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()).requireView();
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        input.findViewById(R.id.btn_ok).performClick();
        MainLooper.await(() -> screen.getSupportFragmentManager().findFragmentByTag(InputDF.class.getSimpleName()) == null);
    }

    private static VideoChatSeatInfo seat(RecyclerView seats, int seat) {
        return ((VoiceGuestAdapter) seats.getAdapter()).getItem(seat);
    }

    private static void tap(RecyclerView seats, int seat) {
        seats.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        seats.layout(0, 0, 1080, 1920);
        seats.findViewHolderForAdapterPosition(seat).itemView.findViewById(R.id.iv_seat).performClick();
    }

    private static View menu(VoiceFragment voice, RecyclerView seats, int seat) throws InterruptedException {
        tap(seats, seat);
        await(() -> sheet(voice) != null && sheet(voice).getView() != null);
        return sheet(voice).requireView();
    }

    private static Fragment sheet(VoiceFragment voice) {
        for (Fragment f : voice.getChildFragmentManager().getFragments()) if (f instanceof ChatRoomBottomDF && !f.isRemoving()) return f;
        return null;
    }
}
