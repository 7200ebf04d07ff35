package com.zalveren.miaolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.HomeActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** The start: AppHolder, the consent dialog, the login screen, a login over the room socket, home with the served anchors. */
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
}
