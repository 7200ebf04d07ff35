package com.zalveren.miaolive.manager;

import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.tg.base.crypto.DigestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J30: the game center (the "game center" item of the me page) opens its web page signed in as the user. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterJobTest {

    @Test
    public void theGameCenterOpensItsPageSignedInAsTheUser() throws Exception {
        standin.ApiServer.start();
        StartApp.run();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> AppConfigManager.getInstance().getGameCenterInfo() != null);
        GameCenterHelper.openGameCenter(home);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        Uri page = Uri.parse(web.getStringExtra("url"));
        assertEquals("/H5/Game/index.html", page.getPath());
        assertEquals(String.valueOf(User.get().getIdx()), page.getQueryParameter("curuseridx"));
        assertEquals("local", page.getQueryParameter("logintype"));
        assertEquals(DigestUtil.digest(User.get().getPassword()), page.getQueryParameter("usertoken"));
    }
}
