package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.event.EventShare;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.WeiboShareActivity;
import com.zalveren.miaolive.ui.view.ShareBottomDialogFragment;
import com.zalveren.miaolive.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The share channel chosen on the start screen (J36): once live, the room is shared there. */
@RunWith(RobolectricTestRunner.class)
public class LiveShareJobTest {

    @Test
    public void theChannelChosenBeforeGoingLiveSharesTheRoomOnceLive() throws Exception {
        RoomActivity room = AnchorLiveJobTest.openStartScreen();
        room.getSupportFragmentManager().findFragmentByTag("LiveDialogFragment").requireView().findViewById(R.id.weibo).performClick();
        AnchorLiveJobTest.start(room);
        Intent[] share = new Intent[1];
        MainLooper.await(() -> (share[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && WeiboShareActivity.class.getName().equals(share[0].getComponent().getClassName()));
        assertEquals(WeiboShareActivity.class.getName(), share[0].getComponent().getClassName());
        assertTrue(share[0].getStringExtra("weibo_url").endsWith("/H5/Share/index.html?roomid=" + User.get().getIdx()));
    }

    /** The shares the app reports, as the room hears them. */
    public static class Shares {
        EventShare last;

        @Subscribe
        public void onEvent(EventShare event) {
            last = event;
        }
    }

    @Test
    public void aViewerSharesTheRoomToWeChatWhichAnswersDone() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        AppHolder.getInstance().setAreaId("1"); // outside the home region the sheet offers WeChat
        Shares shares = new Shares();
        EventBus.getDefault().register(shares);
        try {
            TopLayerFragment top = find(room.getSupportFragmentManager(), TopLayerFragment.class);
            shadowOf(Looper.getMainLooper()).idle();
            View share = top.requireView().findViewById(R.id.iv_share);
            assertTrue(share.isShown());
            share.performClick();
            MainLooper.await(() -> find(top.getChildFragmentManager(), ShareBottomDialogFragment.class) != null
                    && ReflectionHelpers.getField(find(top.getChildFragmentManager(), ShareBottomDialogFragment.class), "shareUrl") != null);
            ShareBottomDialogFragment sheet = find(top.getChildFragmentManager(), ShareBottomDialogFragment.class);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the double-tap guard
            RoomBarJobTest.findText(sheet.requireView(), room.getString(R.string.share_weixin)).performClick();
            Intent[] answer = new Intent[1];
            MainLooper.await(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer[0]).setup().get().isFinishing());
            assertEquals(EventShare.ShareType.WECHAT, shares.last.getType());
            assertTrue(shares.last.isSuccess());
        } finally {
            EventBus.getDefault().unregister(shares);
            AppHolder.getInstance().setAreaId("0");
        }
    }
}
