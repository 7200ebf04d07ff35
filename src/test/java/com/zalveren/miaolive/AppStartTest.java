package com.zalveren.miaolive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.HomeActivity;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.activity.RoomActivity;
import com.zalveren.miaolive.ui.activity.SplashActivity;
import com.zalveren.miaolive.ui.activity.WebActivity;
import com.zalveren.miaolive.ui.fragment.SplashAdDF;
import com.zalveren.miaolive.ui.fragment.SplashTipDF;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.util.WebNavigator;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.ApiServer;

/**
 * The start: AppHolder, the consent dialog, the login screen, a login over the room socket, home with the served anchors;
 * a link from outside starts the app, which opens the link's room once the user has logged in; the served start-up ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aFreshStartLogsInAndShowsHomeWithTheServedAnchors() throws Exception {
        ApiServer.start();
        // StartApp.run follows the start through to the activity it ends on, which must be home
        // after a fresh start.
        Activity activity = StartApp.run();
        assertEquals(HomeActivity.class, activity.getClass());
        assertTrue(AppHolder.getInstance() != null && User.get().getIdx() > 0);
        // the hot page shows the served anchors on screen: the top cards and the list below them
        View screen = activity.getWindow().getDecorView();
        // The anchors arrive asynchronously. Waiting for the last one listed means the list below
        // the top cards has loaded too.
        MainLooper.await(() -> StartApp.shownTexts(screen).contains("Anchor 1004"));
        List<String> shown = StartApp.shownTexts(screen);
        // The message carries every text on screen, so a failure shows what was there instead.
        assertTrue(shown.toString(), shown.contains("Anchor 1001") && shown.contains("Anchor 1004"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theFirstStartAsksConsentInWordsWithLinksToTheAgreementAndThePrivacyPolicy() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog shows after the splash is set up, so the test polls until its view exists.
        MainLooper.await(() -> consent(splash) != null);
        View dialog = consent(splash);
        TextView title = dialog.findViewById(R.id.title), terms = dialog.findViewById(R.id.tv_html);
        String appName = app.getString(R.string.app_name);
        assertEquals("Welcome to " + appName, title.getText().toString());
        assertEquals("Please read the " + appName + " User Agreement and the " + appName + " Privacy Policy. Tap Agree to accept them and start.",
                terms.getText().toString());
        // The agree button must fit wholly in the window, so the terms text can't push it off
        // screen.
        assertTrue(terms.isShown() && wholeInWindow(dialog.findViewById(R.id.bt2)));
        StartApp.writePng(dialog.getRootView(), new File("target/consent.png"));
        // each agreement's name is a link to its page
        Spanned text = (Spanned) terms.getText();
        // The spans come back in text order, so the first link is the agreement and the second the
        // privacy policy.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertEquals(appName + " User Agreement", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals(appName + " Privacy Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Clicking the span starts a WebActivity; the URL it must open travels in the web_url
        // extra.
        links[1].onClick(terms);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(WebNavigator.getPrivacyUrl(), privacy.getStringExtra("web_url"));
        assertTrue(shownPage(privacy).contains("<h1>Privacy policy</h1>"));
        // Disagree brings the reminder, which links the same two pages; Agree goes on
        dialog.findViewById(R.id.bt).performClick();
        // Disagree puts up a second SplashTipDF. The check waits for a view other than the first
        // dialog's, because consent returns the last one.
        MainLooper.await(() -> consent(splash) != null && consent(splash) != dialog);
        TextView reminder = consent(splash).findViewById(R.id.tv_html);
        assertEquals("Agree to the User Agreement and the Privacy Policy to use the app.", reminder.getText().toString());
        links = ((Spanned) reminder.getText()).getSpans(0, reminder.getText().length(), ClickableSpan.class);
        // The reminder's first link is the user agreement.
        links[0].onClick(reminder);
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(WebNavigator.getUserAgreementUrl(), agreement.getStringExtra("web_url"));
        assertTrue(shownPage(agreement).contains("<h1>User agreement</h1>"));
        assertTrue(reminder.isShown() && wholeInWindow(consent(splash).findViewById(R.id.bt2)));
        StartApp.writePng(consent(splash).getRootView(), new File("target/consent-reminder.png"));
        consent(splash).findViewById(R.id.bt2).performClick();
        // Agreeing stores key_splash_agree, which the ad test sets directly to skip this dialog.
        assertTrue(MmkvPrefs.getBoolean("key_splash_agree", false));
    }

    /** The page the web screen started by this intent loads, as the server answers it. */
    public static String shownPage(Intent web) throws Exception {
        // Setting up the web screen makes its WebView load the URL. The shadow records that URL,
        // and RoomWatchJobsTest.served gives the server's answer for it.
        Activity screen = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        return com.zalveren.miaolive.live.RoomWatchJobsTest.served(shadowOf((WebView) screen.findViewById(R.id.web)).getLastLoadedUrl());
    }

    /** The whole view lies inside its window (the dialog's words leave room for its buttons). */
    private static boolean wholeInWindow(View view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when none of the view is visible. An equal visible height
        // means no row is clipped, and the last check rules out a zero-height view. Width is not
        // checked.
        return view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight() && view.getHeight() > 0;
    }

    /** The consent dialog's screen (the last one shown) while the splash shows it, else null. */
    private static View consent(FragmentActivity splash) {
        View shown = null;
        // Every fragment is scanned and the last SplashTipDF with a view wins, so after Disagree
        // the reminder is returned, not the first dialog.
        for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof SplashTipDF && f.getView() != null) shown = f.getView();
        }
        return shown;
    }

    @Test
    public void aRoomLinkFromOutsideStartsTheAppAndOpensItsRoomAfterTheLogin() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The custom-scheme link carries the room and user in its query.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("moreinlive://room?roomId=1001&serviceId=1&userIdx=1001"));
        // Resolving the implicit intent checks that the manifest routes the link to the splash.
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), opens.activityInfo.name);
        // setClassName makes the intent explicit for StartApp.run, which follows the login and
        // must end in the room.
        assertEquals(RoomActivity.class, StartApp.run(link.setClassName(app, opens.activityInfo.name)).getClass());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void theStartUpAdShowsItsSkipGoesOnToLoginAndATapOpensItsLinkAfterTheLogin() throws Exception {
        // start returns the server's base URL, which the ad's link must begin with.
        String api = ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The consent dialog would come before the ad, so agreement is set up front.
        MmkvPrefs.putBoolean("key_splash_agree", true);
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        MainLooper.await(() -> startUpAd(first.get()) != null);
        View ad = startUpAd(first.get()), image = ad.findViewById(R.id.ad_image), skip = ad.findViewById(R.id.skip_layout);
        // Both views must be shown with non-zero size, which needs the native graphics and
        // qualifiers above.
        assertTrue(image.isShown() && image.getHeight() > 0 && skip.isShown() && skip.getWidth() > 0);
        StartApp.writePng(ad.getRootView(), new File("target/splash-ad.png"));
        skip.performClick();
        MainLooper.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Skip leads straight to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        first.pause().stop().destroy(); // the next start is a first splash again
        // a tap on the ad goes on to the login, and home opens the ad's link
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainLooper.await(() -> startUpAd(splash) != null);
        ((View) startUpAd(splash).findViewById(R.id.ad_image).getParent()).performClick();
        MainLooper.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // run follows the login and home, which must then open the ad's link in a WebActivity.
        Activity web = StartApp.run(shadowOf(app).getNextStartedActivity());
        assertEquals("com.zalveren.miaolive.ui.activity.WebActivity", web.getClass().getName());
        // The class is compared by name.
        assertEquals(api + "/H5/Startup/index.html", web.getIntent().getStringExtra("web_url"));
    }

    /** The start-up ad's screen once the splash shows it, else null. */
    public static View startUpAd(FragmentActivity splash) {
        // Null until the ad dialog has been added; its view is also null until it is created.
        SplashAdDF ad = LiveRoomJobsTest.find(splash.getSupportFragmentManager(), SplashAdDF.class);
        return ad == null ? null : ad.getView();
    }
}
