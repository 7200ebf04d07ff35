/*
 * Runs the app in Robolectric from its launcher activity, steps through start-up as a user would,
 * then prints what the final screen shows and saves a picture of it. run follows each started
 * activity. drive pumps the main looper, returns the next intent a screen starts and, through
 * answer, taps the consent, ad-skip and login controls once each. shownTexts walks the view tree
 * for visible texts, and writePng draws the root view into a bitmap. logIn and logOut are public
 * helpers that enter and leave a logged-in session through LoginController, LocalDataStore, User
 * and BaseSocket.
 */
package com.hudong.qianmeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.geetest.onelogin.activity.OneLoginActivity;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.fragment.Login9158Fragment;
import com.zalveren.miaolive.ui.fragment.SplashAdDF;
import com.zalveren.miaolive.ui.fragment.SplashTipDF;
import com.zalveren.miaolive.ui.view.LoginEditView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn -B -ntp test -Dtest=StartApp), not a test: Robolectric creates the
 * Application that the manifest names, this starts the launcher activity of the MAIN/LAUNCHER filter,
 * follows the activities it opens (agreeing to the consent dialog, skipping the start-up ad, taking the one-tap
 * sign-in page's password login and logging in with an account on the login screen), prints the texts of the screen it stays on and writes a PNG of it (target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen
public class StartApp {

    /**
     * standin.ApiServer starts once for the class, before any activity is built.
     */
    @org.junit.BeforeClass public static void startApiServer() throws Exception { standin.ApiServer.start(); }

    @Test
    public void start() throws Exception {
        Activity activity = run();
        // With no launcher activity there is nothing to print or draw.
        if (activity == null) return;
        // The texts and the picture come from the activity window's top view, so a dialog fragment
        // shown in its own window is not included.
        View root = activity.getWindow().getDecorView().getRootView();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : shownTexts(root)) System.out.println("  " + text);
        writePng(root, new File("target/start.png"));
    }

    /** Account and password the start logs in with; the room server stand-in makes the account on first login. */
    public static final String ACCOUNT = "10001", PASSWORD = "start123";

    /**
     * Starts the launcher and follows the activities it opens, as a user would: agrees to the consent dialog,
     * skips the start-up ad (its countdown does not run on the tests' paused clock), opens the account login page
     * from the one-tap sign-in page and logs in (an activity that closes goes back to the one under it). Returns the activity it stays on.
     */
    public static Activity run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("The manifest names no MAIN/LAUNCHER activity yet.");
            return null;
        }
        return run(intent);
    }

    /** Starts the app with an intent from outside (the launcher's, or a link's) and follows it as {@link #run()} does. */
    public static Activity run(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = null, below = null;
        // At most 10 hops, so screens that keep starting each other cannot loop forever; the last
        // activity reached is returned.
        for (int hops = 0; intent != null && hops < 10; hops++) {
            System.out.println("Starting " + intent.getComponent().getClassName());
            // The intent needs an explicit component: the class is loaded by name, and asSubclass
            // throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate and resume, then makes the window visible.
            Activity started = Robolectric.buildActivity(type, intent).setup().get();
            // Only one level back is kept: the previous activity, if it is still open.
            if (activity != null && !activity.isFinishing()) below = activity;
            activity = started;
            intent = drive(activity, app);
            // When the new screen closes without starting another, drive runs again on the screen
            // below, as pressing back would return to it. below is cleared so that this happens at
            // most once per hop.
            if (intent == null && activity.isFinishing() && below != null) { // back to the activity under it
                activity = below;
                below = null;
                intent = drive(activity, app);
            }
        }
        return activity;
    }

    /** Logs in with an account (the room server stand-in makes it on first login) on a plain host activity; returns the host. */
    public static FragmentActivity logIn(String account, String password) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        logIn(host, account, password);
        return host;
    }

    /** Logs in with an account from host and waits until the login is done. */
    public static void logIn(Activity host, String account, String password) throws InterruptedException {
        LoginController.getInstance(host).loginAccountDefault(account, password, 0);
        MainLooper.await(() -> User.get().isLogin());
    }

    /** Leaves the room and logs the account out (the stored login too), for the tests after. */
    public static void logOut(Context context) {
        // Both LocalDataStore and User are cleared, so the account is gone from storage and from
        // memory.
        BaseSocket.getInstance().exitRoom();
        LocalDataStore.getInstance(context).clearCurrentLogin();
        User.get().clear();
        BaseSocket.getInstance().exitLogin();
    }

    /** Lets the screen work (socket and HTTP replies arrive on the main looper) and answers it; the next started activity, if any. */
    private static Intent drive(Activity activity, Application app) throws Exception {
        Set<Fragment> answered = new HashSet<>();
        // 400 rounds with a 10 ms sleep give a screen a few seconds of real time. If nothing
        // starts and the activity stays open, the null return marks this as the screen the run
        // stays on.
        for (int i = 0; i < 400; i++) {
            // Idling runs the tasks queued on the paused main looper; without it, no reply or
            // click handler would run.
            shadowOf(Looper.getMainLooper()).idle();
            // A started activity is checked before finishing, so a screen that starts the next one
            // and then closes itself still hands over the new intent.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            if (activity.isFinishing()) return null;
            // The i == 0 test means password login is clicked once, on the first round.
            if (activity instanceof OneLoginActivity && i == 0) {
                System.out.println("One-tap sign-in page: password login");
                activity.findViewById(R.id.tv_pwd_login).performClick();
            }
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    // answered.add returns false for a fragment already handled, so each fragment
                    // is answered once. Fragments that have no view yet are tried again in the
                    // next round.
                    if (fragment.getView() != null && answered.add(fragment)) answer(fragment, activity);
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void answer(Fragment fragment, Activity activity) {
        View view = fragment.getView();
        // Each branch clicks the control for its fragment by id; other fragments are left alone.
        if (fragment instanceof SplashTipDF) {
            System.out.println("Consent: agree");
            view.findViewById(R.id.bt2).performClick();
        } else if (fragment instanceof SplashAdDF) {
            System.out.println("Start-up ad: skip");
            view.findViewById(R.id.skip_layout).performClick();
        } else if (fragment instanceof Login9158Fragment) {
            System.out.println("Login as " + ACCOUNT);
            ((LoginEditView) view.findViewById(R.id.login_user_name)).editText.setText(ACCOUNT);
            ((LoginEditView) view.findViewById(R.id.login_user_password)).editText.setText(PASSWORD);
            // The account and password are typed into both LoginEditView fields before the login
            // button is clicked.
            view.findViewById(R.id.login_bt).performClick();
        }
    }

    /** The texts drawn on the screen: shown views with some of their area inside the window. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view, or one wholly outside the window, is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return texts;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, and the order is depth-first with each parent before its
            // children.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(shownTexts(group.getChildAt(i)));
        }
        return texts;
    }

    public static void writePng(View root, File file) throws Exception {
        // An unmeasured root falls back to 720 × 1280 pixels, because createBitmap rejects a width
        // or height of 0.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target directory when it is missing, so the stream can open the file.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + file.getPath());
    }
}
