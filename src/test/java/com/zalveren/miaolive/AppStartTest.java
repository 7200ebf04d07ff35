package com.zalveren.miaolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ApiServer;

/** The start: AppHolder, the consent dialog, the login screen, a login over the room socket, home with the served anchors. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void aFreshStartLogsInAndShowsHome() throws Exception {
        ApiServer.start();
        Activity activity = StartApp.run();
        assertEquals(HomeActivity.class, activity.getClass());
        assertTrue(AppHolder.getInstance() != null && User.get().getIdx() > 0);
    }
}
