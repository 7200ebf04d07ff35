/*
 * Boots the whole app against standin.ApiServer and checks that the me page's "Games" row opens
 * WebActivity on the game page. The page URL carries the logged-in user's idx, the login type
 * "local" and a DigestUtil digest of the stored password. The test first waits until
 * AppConfigManager has the game center info, then switches to the me tab and lays out its menu by
 * hand so its rows exist. It ends by waiting for GameCacheManager's room game list, which the same
 * login fills.
 */
package com.zalveren.miaolive.manager;

import static com.zalveren.miaolive.ui.fansgroup.FansAndGuardJobTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.majia.base.AppHomeActivity;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.tg.base.crypto.DigestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The game center (the "game center" item of the me page) opens its web page signed in as the user. */
@RunWith(RobolectricTestRunner.class)
public class GameCenterJobTest {

    @Test
    public void theGameCenterOpensItsPageSignedInAsTheUser() throws Exception {
        standin.ApiServer.start();
        AppHomeActivity home = (AppHomeActivity) StartApp.run();
        // idleUntil blocks until the server's game center info is in AppConfigManager, so the me
        // page is shown only after that info is there.
        idleUntil(() -> AppConfigManager.getInstance().getGameCenterInfo() != null);
        // the me page lists the game center under the name the server gives it
        home.toggleTab("me");
        home.getSupportFragmentManager().executePendingTransactions();
        Fragment me = home.getSupportFragmentManager().findFragmentByTag("me");
        idleUntil(() -> me.getView() != null);
        RecyclerView menu = me.requireView().findViewById(R.id.rv_menu);
        // A RecyclerView creates its child rows only when it is measured and laid out; without
        // these two calls getChildCount is 0 and entry stays null.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        View entry = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(R.id.title_view);
            // The match is on the exact title "Games", and a later matching row would replace an
            // earlier one; if no row matches, entry stays null and the click below throws
            // NullPointerException.
            if (title != null && "Games".contentEquals(title.getText())) entry = menu.getChildAt(i);
        }
        entry.performClick();
        // getNextStartedActivity takes the intent the click recorded off the application's queue
        // of started activities.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        Uri page = Uri.parse(web.getStringExtra("url"));
        assertEquals("/H5/Game/index.html", page.getPath());
        assertEquals(String.valueOf(User.get().getIdx()), page.getQueryParameter("curuseridx"));
        assertEquals("local", page.getQueryParameter("logintype"));
        assertEquals(DigestUtil.digest(User.get().getPassword()), page.getQueryParameter("usertoken"));
        // the login also loaded the room games: a room lists the one game rooms play
        idleUntil(() -> GameCacheManager.getRoomGameList().size() == 1);
        assertEquals("Lucky cat", GameCacheManager.getRoomGameList().get(0).getGame_name());
    }
}
