package com.zalveren.miaolive.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.WeiboShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
