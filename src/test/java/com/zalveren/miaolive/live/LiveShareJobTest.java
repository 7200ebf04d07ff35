package com.zalveren.miaolive.live;

import static com.zalveren.miaolive.live.LiveRoomJobsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import standin.ApiServer;

import java.time.Duration;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.time.Duration;

/** The share channel chosen on the start screen: once live, the room is shared there. */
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
        assertTrue(share[0].getStringExtra("weibo_url").endsWith("/H5/Share/" + User.get().getIdx() + ".html")); // its own query added by the app only
    }

    /** A viewer shares the room from its bar: the server's link gets the sheet's one query (the room, the sharer), sent to LINE. */
    @Test
    public void aViewerSharesTheRoomFromItsBarWithAWellFormedLink() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        AppHolder.getInstance().setAreaId("1"); // outside the home region the sheet offers LINE
        try {
            PackageInfo lineApp = new PackageInfo();
            lineApp.packageName = "jp.naver.line.android";
            shadowOf(room.getPackageManager()).installPackage(lineApp);
            LiveRoomJobsTest.find(room.getSupportFragmentManager(), TopLayerFragment.class).requireView().findViewById(R.id.iv_share).performClick();
            ShareBottomDialogFragment[] sheet = new ShareBottomDialogFragment[1];
            MainLooper.await(() -> (sheet[0] = LiveRoomJobsTest.find(room.getSupportFragmentManager(), ShareBottomDialogFragment.class)) != null
                    && sheet[0].getView() != null);
            View line = null;
            ViewGroup targets = sheet[0].requireView().findViewById(R.id.ll_share1);
            for (int i = 0; i < targets.getChildCount(); i++) {
                if (room.getString(R.string.line_name).contentEquals(((TextView) targets.getChildAt(i)).getText())) line = targets.getChildAt(i);
            }
            Intent sent = null;
            for (int i = 0; i < 20 && sent == null; i++) { // tapped again (past the double-tap guard) until the room's link has come
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
                line.performClick();
                sent = shadowOf(room).getNextStartedActivity();
                if (sent == null) Thread.sleep(50);
            }
            String text = URLDecoder.decode(sent.getData().toString().substring("line://msg/text/".length()), "UTF-8");
            assertTrue(text, text.contains("/H5/Share/1003.html?Idx=1003&UserIdx=1003&shareuseridx=" + User.get().getIdx() + "&serverid=1&sharetype="));
            assertEquals(text, 1, text.split("\\?", -1).length - 1); // one query
        } finally {
            AppHolder.getInstance().setAreaId("0");
        }
    }

    /** A picture shared to Weibo (the sheet's image share hands it over) is sent, and Weibo answers done. */
    @Test
    public void aPictureSharedToWeiboIsSent() throws Exception {
        Shares shares = new Shares();
        EventBus.getDefault().register(shares);
        try {
            WeiboShareActivity.bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            Robolectric.buildActivity(WeiboShareActivity.class, new Intent(RuntimeEnvironment.getApplication(), WeiboShareActivity.class)
                    .putExtra("weibo_type", 4).putExtra("weibo_url", "")).setup();
            MainLooper.await(() -> shares.last != null);
            assertTrue(shares.last != null);
            assertEquals(EventShare.ShareType.WEIBO, shares.last.getType());
            assertTrue(shares.last.isSuccess());
        } finally {
            EventBus.getDefault().unregister(shares);
            WeiboShareActivity.bitmap = null;
        }
    }

    /** The shares the app reports, as the room hears them. */
    public static class Shares {
        EventShare last;

        @Subscribe
        public void onEvent(EventShare event) {
            last = event;
        }
    }

    /** The room's picture does not load as the share's thumbnail: the room goes to WeChat all the same. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the broken picture fails to decode
    public void aRoomWhosePictureDoesNotLoadIsStillSharedToWeChat() throws Exception {
        ApiServer.start();
        Map<String, byte[]> pictures = ReflectionHelpers.getStaticField(ApiServer.class, "pictures");
        pictures.put("a1003", "no picture".getBytes(StandardCharsets.UTF_8)); // the room's picture, broken on the server
        StartApp.run();
        RoomActivity room = LiveRoomJobsTest.enter(1003);
        AppHolder.getInstance().setAreaId("1"); // outside the home region the sheet offers WeChat
        try {
            Intent answer = shareToWeChat(room);
            assertTrue("nothing was sent to WeChat", answer != null);
            assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        } finally {
            AppHolder.getInstance().setAreaId("0");
        }
    }

    @Test
    public void aViewerSharesTheRoomToWeChatWhichAnswersDone() throws Exception {
        RoomActivity room = LiveRoomJobsTest.openRoom(1003);
        AppHolder.getInstance().setAreaId("1"); // outside the home region the sheet offers WeChat
        Shares shares = new Shares();
        EventBus.getDefault().register(shares);
        try {
            Intent answer = shareToWeChat(room);
            assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
            assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
            assertEquals(EventShare.ShareType.WECHAT, shares.last.getType());
            assertTrue(shares.last.isSuccess());
        } finally {
            EventBus.getDefault().unregister(shares);
            AppHolder.getInstance().setAreaId("0");
        }
    }

    /** Taps the room's share button, then WeChat on the sheet: what the app starts for WeChat, null when nothing. */
    private static Intent shareToWeChat(RoomActivity room) throws Exception {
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
        return answer[0];
    }
}
