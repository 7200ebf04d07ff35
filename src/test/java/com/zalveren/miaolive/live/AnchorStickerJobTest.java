/*
 * Drives the sticker flow of an anchor's own live room. liveWithMenu goes live through
 * AnchorLiveJobTest and opens the room menu. chooseASticker clicks the menu's sticker entry, picks
 * a template, and listens on the default EventBus for what the room is sent. The star level set
 * through ShadowBaseJNISocket.starAnchor decides whether the menu shows the sticker entry. Each
 * test that raises the level resets it to 0 in a finally block, so later tests in the same process
 * start at level 0.
 */
package com.zalveren.miaolive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.model.RoomStickerInfo;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventRoomMessage;
import com.zalveren.miaolive.ui.activity.RoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A star anchor's room sticker: the live room's menu offers it by the anchor's star level; a chosen one shows and the room is told. */
@RunWith(RobolectricTestRunner.class)
public class AnchorStickerJobTest {

    /** What the room is told of stickers (20900). */
    public static class Room {
        /**
         * Holds the content of every type-20900 message in arrival order; the test reads index 0
         * as the sticker it chose.
         */
        final List<RoomStickerInfo> stickers = new ArrayList<>();

        @Subscribe
        public void onEvent(EventRoomMessage event) {
            if (event.getMsgType() == 20900) stickers.add((RoomStickerInfo) event.getMsgContent());
        }
    }

    /** Logs in, goes live in the user's own room and opens the room menu; the top layer of the live room. */
    private static TopLayerFragment liveWithMenu() throws Exception {
        RoomActivity room = AnchorLiveJobTest.openStartScreen();
        AnchorLiveJobTest.start(room);
        MainLooper.await(() -> room.getLiveBraFragment().getMainDialog().getTopLayerFragment() != null);
        TopLayerFragment top = room.getLiveBraFragment().getMainDialog().getTopLayerFragment();
        // The menu is opened only once the room's anchor list is non-empty, so it is built after
        // the room's users have arrived.
        MainLooper.await(() -> !top.roomViewModel.getAnchorList().isEmpty());
        // no control of the tree calls the room menu up; the top layer opens it
        top.showRoomMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the click throttle's interval
        return top;
    }

    @Test
    public void aStarAnchorChoosesAStickerFromTheRoomMenuItShowsAndTheRoomIsTold() throws Exception {
        // Level 3 is set before liveWithMenu, so logging in and loading the room already see it;
        // the finally block resets the level even when an assertion fails.
        standin.ShadowBaseJNISocket.starAnchor(StartApp.ACCOUNT, 3);
        try {
            chooseASticker();
        } finally {
            standin.ShadowBaseJNISocket.starAnchor(StartApp.ACCOUNT, 0);
        }
    }

    /** On a device whose language writes decimals with a comma (German), the chosen sticker's place still reaches the room. */
    @Test
    public void aStickerChosenOnADeviceWritingDecimalCommasReachesTheRoom() throws Exception {
        java.util.Locale device = java.util.Locale.getDefault();
        // Locale.setDefault changes the whole JVM, so the previous default is kept in device and
        // restored in finally after the star level is reset.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        standin.ShadowBaseJNISocket.starAnchor(StartApp.ACCOUNT, 3);
        try {
            chooseASticker();
        } finally {
            standin.ShadowBaseJNISocket.starAnchor(StartApp.ACCOUNT, 0);
            java.util.Locale.setDefault(device);
        }
    }

    private static void chooseASticker() throws Exception {
        TopLayerFragment top = liveWithMenu();
        View item = top.roomMenuPopup.getContentView().findViewById(R.id.cl_sticker);
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        MainLooper.await(() -> top.getParentFragmentManager().findFragmentByTag("StickerTemplateDF") != null);
        Fragment templates = top.getParentFragmentManager().findFragmentByTag("StickerTemplateDF");
        RecyclerView list = templates.requireView().findViewById(R.id.recycler_view);
        MainLooper.await(() -> list.getChildCount() > 0);

        Room told = new Room();
        EventBus.getDefault().register(told);
        try {
            // Clicks the list's second child, for which the assertions below expect image ID 2.
            // The listener is registered before the click so the message cannot be missed, and
            // unregistered in finally so a failed wait leaves no subscriber on the shared bus.
            list.getChildAt(1).performClick();
            MainLooper.await(() -> !told.stickers.isEmpty());
        } finally {
            EventBus.getDefault().unregister(told);
        }
        TextView sticker = top.requireView().findViewById(R.id.tv_sticker);
        assertEquals(View.VISIBLE, top.stickerLayout.getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sticker_default_text), sticker.getText().toString());
        RoomStickerInfo sent = told.stickers.get(0);
        assertEquals(User.get().getIdx(), sent.getIdx());
        assertEquals(2, sent.getImageID());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.sticker_default_text), sent.getContent());
        // one piece below the room's top row: its picture, the text under it, Remove at its top corner; the room is told where it lies
        View stickerLayout = top.stickerLayout, remove = stickerLayout.findViewById(R.id.iv_sticker_close);
        assertTrue(stickerLayout.getTop() >= top.requireView().findViewById(R.id.linearLayout_top).getBottom());
        assertTrue(sticker.getTop() >= stickerLayout.findViewById(R.id.iv_sticker_header).getBottom());
        assertEquals(stickerLayout.getWidth(), remove.getRight());
        assertEquals(0, remove.getTop());
        // The room gets the sticker's vertical place in thousandths of the screen height. For
        // example, a top of 480 px on a 1920 px screen gives 1000 × 480 / 1920 = 250, and the
        // delta of 1 allows for rounding.
        assertEquals(1000.0 * stickerLayout.getTop() / stickerLayout.getResources().getDisplayMetrics().heightPixels, sent.getY(), 1);
    }

    @Test
    public void theRoomMenuOfAnAnchorWithoutStarLevelOffersNoSticker() throws Exception {
        TopLayerFragment top = liveWithMenu();
        // With no starAnchor call the level stays at 0, so the menu's sticker entry is GONE, not
        // just invisible.
        assertEquals(View.GONE, top.roomMenuPopup.getContentView().findViewById(R.id.cl_sticker).getVisibility());
    }
}
