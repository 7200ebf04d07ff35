/*
 * Drives the splash screen twice against a local API server whose release is set before each run.
 * When the release equals the app's version, the splash goes through the start-up ad to the login
 * page and shows no update dialog. When the release is a forced newer version, the splash shows an
 * update dialog without a dismiss button, and confirming it leaves the download tip in place. The
 * server's release and the stored agreement flag are set before each splash is built, and the
 * first splash is destroyed before the second is built.
 */
package com.zalveren.miaolive.ui.activity;

import static com.zalveren.miaolive.MainLooper.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.AppStartTest;
import com.zalveren.miaolive.ui.fragment.UpdateDF;
import com.zalveren.miaolive.ui.fragment.UpdateTipDF;
import com.zalveren.miaolive.util.MmkvPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.ApiServer;

/** The update check: the splash asks the API for the newest release and offers it only when it is newer than the app. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void theSplashOffersAnUpdateOnlyWhenTheServerHasANewerVersion() throws Exception {
        // The server is started first because each splash asks it for the release during setup.
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Sets the agreement flag in preferences before either splash exists, so both runs start
        // from the same stored state.
        MmkvPrefs.putBoolean("key_splash_agree", true);
        // the server's release is the app's own: no prompt, the splash goes on to the start-up ad and past it to the login page
        ApiServer.release("1.0.0", false);
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity same = first.get();
        // The ad appears asynchronously, so this waits for it before its skip button can be
        // clicked.
        await(() -> AppStartTest.startUpAd(same) != null);
        AppStartTest.startUpAd(same).findViewById(R.id.skip_layout).performClick();
        // peek leaves the login intent queued for the following get, which reads and consumes it;
        // the final assertion relies on that intent being gone.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(LiveRoomJobsTest.find(same.getSupportFragmentManager(), UpdateDF.class));
        first.pause().stop().destroy(); // the next start is a first splash again
        // a forced newer release: the prompt has no "next time", and downloading leaves only the tip
        ApiServer.release("1.0.1", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog is added to the splash's fragment manager asynchronously after the version
        // reply arrives.
        await(() -> LiveRoomJobsTest.find(splash.getSupportFragmentManager(), UpdateDF.class) != null);
        AlertDialog dialog = (AlertDialog) LiveRoomJobsTest.find(splash.getSupportFragmentManager(), UpdateDF.class).getDialog();
        assertEquals("Version 1.0.1", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A forced prompt either builds no negative button or hides it, and the check accepts
        // either case.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE) == null
                || dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != android.view.View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> LiveRoomJobsTest.find(splash.getSupportFragmentManager(), UpdateTipDF.class) != null);
        assertTrue(LiveRoomJobsTest.find(splash.getSupportFragmentManager(), UpdateTipDF.class) != null);
        // The login intent was consumed earlier, so null here means the confirm started no
        // activity and the splash stays on the tip.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
