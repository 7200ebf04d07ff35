package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.MainLooper.await;
import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static com.zalveren.miaolive.live.RoomBarJobTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.fragment.UpLevelRewardDf;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.ApiServer;

/** J16: the gift panel's backpack, as a viewer who levels up finds it. */
@RunWith(RobolectricTestRunner.class)
public class RoomWatchJobsTest {

    private static void tap(View view) {
        ShadowLooper.idleMainLooper(); // a view just shown is laid out
        assertTrue(view.isShown() && view.getWidth() > 0);
        view.performClick();
    }

    /** Picks a gift of the bar's panel by its name and sends it once. */
    private static void sendGift(TopLayerFragment top, String name) throws InterruptedException {
        tap(top.requireView().findViewById(R.id.iv_gift));
        await(() -> findText(top.giftPanel, name) != null);
        View gift = findText(top.giftPanel, name);
        while (!gift.isClickable()) gift = (View) gift.getParent(); // the grid cell the name sits in
        tap(gift);
        long cash = User.get().getCash();
        tap(top.giftPanel.findViewById(R.id.btn_send));
        await(() -> User.get().getCash() < cash);
        top.hideGiftPanel();
    }

    @Test
    public void theGiftBoxOfALevelUpIsOpenedInTheNextRoomAndItsGiftIsInTheBackpack() throws Exception {
        ApiServer.start();
        StartApp.run();
        Anchor anchor = new Anchor();
        anchor.setUserIdx(1003);
        anchor.setRoomId(1003);
        anchor.setServerId(1);
        ActivityController<RoomActivity> first = Robolectric.buildActivity(RoomActivity.class,
                RoomActivity.getIntent(RuntimeEnvironment.getApplication(), anchor)).setup();
        await(() -> new ViewModelProvider(first.get()).get(RoomViewModel.class).findRoomUserById(1003) != null);
        sendGift(find(first.get().getSupportFragmentManager(), TopLayerFragment.class), "Rocket"); // 100 coins: grade 1, a gift box kept
        first.pause().stop().destroy(); // the viewer leaves that room
        RoomActivity room = LiveRoomJobsTest.enter(1005); // the room's users come: the box is opened
        await(() -> find(room.getSupportFragmentManager(), UpLevelRewardDf.class) != null
                && find(room.getSupportFragmentManager(), UpLevelRewardDf.class).getView() != null);
        tap(find(room.getSupportFragmentManager(), UpLevelRewardDf.class).requireView().findViewById(R.id.iv_close));

        TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
        tap(top.requireView().findViewById(R.id.iv_gift));
        tap(top.giftPanel.findViewById(R.id.tv_package));
        View backpack = top.giftPanel.findViewById(R.id.package_viewpager);
        await(() -> findText(backpack, "Rose") != null && findText(backpack, "Rose").isShown());
        assertTrue(findText(backpack, "Rose").isShown());
        assertEquals("x1", ((android.widget.TextView) ((View) findText(backpack, "Rose").getParent())
                .findViewById(R.id.grid_item_price)).getText().toString());
    }
}
