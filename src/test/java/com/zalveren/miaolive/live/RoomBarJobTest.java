package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.RoomFunctionMoreDialogFragment;
import com.zalveren.miaolive.ui.fragment.PrivateChatDialog;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live room's bottom bar, as a viewer taps it: more, share, menu, private chats and gift each open their panel. */
@RunWith(RobolectricTestRunner.class)
public class RoomBarJobTest {

    private static void tap(View bar, int id) {
        View button = bar.findViewById(id);
        assertTrue(button.isShown() && button.getWidth() > 0);
        button.performClick();
    }

    @Test
    public void eachButtonOfTheRoomBarOpensItsPanel() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        View bar = top.requireView();

        tap(bar, R.id.iv_room_more);
        await(() -> find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class) != null);
        find(top.getChildFragmentManager(), RoomFunctionMoreDialogFragment.class).dismiss();

        tap(bar, R.id.iv_share);
        await(() -> find(top.getChildFragmentManager(), ShareBottomDialogFragment.class) != null);
        find(top.getChildFragmentManager(), ShareBottomDialogFragment.class).dismiss();

        tap(bar, R.id.iv_room_menu);
        assertTrue(top.roomMenuPopup.isShowing());
        top.roomMenuPopup.dismiss();

        tap(bar, R.id.iv_gift);
        assertTrue(top.giftPanel.isShowing());
        top.giftPanel.hide();

        tap(bar, R.id.iv_private_talk);
        await(() -> find(top.getChildFragmentManager(), PrivateChatDialog.class) != null);
    }
}
