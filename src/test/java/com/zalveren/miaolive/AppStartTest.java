package com.zalveren.miaolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServer;

/**
 * The start: AppHolder, the consent dialog, the login screen, a login over the room socket, home with the served anchors;
 * a link from outside starts the app, which opens the link's room once the user has logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void aFreshStartLogsInAndShowsHomeWithTheServedAnchors() throws Exception {
        ApiServer.start();
        Activity activity = StartApp.run();
        assertEquals(HomeActivity.class, activity.getClass());
        assertTrue(AppHolder.getInstance() != null && User.get().getIdx() > 0);
        // the hot page shows the served anchors on screen: the top cards and the list below them
        View screen = activity.getWindow().getDecorView();
        MainLooper.await(() -> StartApp.shownTexts(screen).contains("Anchor 1004"));
        List<String> shown = StartApp.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("Anchor 1001") && shown.contains("Anchor 1004"));
    }

    @Test
    public void aRoomLinkFromOutsideStartsTheAppAndOpensItsRoomAfterTheLogin() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("moreinlive://room?roomId=1001&serviceId=1&userIdx=1001"));
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), opens.activityInfo.name);
        assertEquals(RoomActivity.class, StartApp.run(link.setClassName(app, opens.activityInfo.name)).getClass());
    }
}
