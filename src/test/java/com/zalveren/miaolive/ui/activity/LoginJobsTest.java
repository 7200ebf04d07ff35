package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.login.LoginClient;
import com.geetest.onelogin.OneLoginHelper;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.geetest.onelogin.activity.OneLoginActivity;
import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.hudong.qianmeng.shadows.ShadowGoogleApiAvailability;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.fragment.AccountFreezeDialogFragment;
import com.zalveren.miaolive.ui.fragment.Login9158Fragment;
import com.zalveren.miaolive.ui.fragment.LoginFragment;
import com.zalveren.miaolive.ui.fragment.LoginVerifyCodeFragment;
import com.zalveren.miaolive.ui.fragment.SuggestFollowDialogFragment;
import com.zalveren.miaolive.ui.adapter.SuggestFollowAdapter;
import com.zalveren.miaolive.manager.FansManager;
import com.zalveren.miaolive.util.MmkvPrefs;
import com.zalveren.miaolive.ui.view.LoginEditView;
import com.zalveren.miaolive.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.ApiServer;

/** Logging in from the login screen: account + password, SMS code and one-tap, platforms. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private ActivityController<LoginActivity> login;
    private LoginActivity activity;
    private Intent oneTapPage; // the one-tap sign-in page the login screen opens

    @Before
    public void openLogin() throws Exception {
        ApiServer.start();
        MmkvPrefs.putBoolean("key_login_agree", false);
        AppHolder.getInstance().setAreaId("0"); // a domestic install: the one-tap login is offered
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = login.get();
        oneTapPage = idle(50);
    }

    /** The one-tap sign-in page as the login screen opened it. */
    private Activity oneTap() {
        assertEquals(OneLoginActivity.class.getName(), oneTapPage.getComponent().getClassName());
        return Robolectric.buildActivity(OneLoginActivity.class, oneTapPage).setup().get();
    }

    /** The account page, reached from the one-tap page's "password login". */
    private View accountPage() throws InterruptedException {
        Activity page = oneTap();
        page.findViewById(R.id.tv_pwd_login).performClick();
        assertTrue(page.isFinishing());
        idle(5);
        return page(Login9158Fragment.class);
    }

    /** Lets socket and HTTP replies arrive; the activity the app started, if any. */
    private Intent idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A tap a moment after the last one (the app drops fast repeated taps). */
    private void tap(View page, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.findViewById(id).performClick();
    }

    private void assertHome(int rounds) throws Exception {
        assertEquals(HomeActivity.class.getName(), idle(rounds).getComponent().getClassName());
        assertTrue(User.get().getIdx() > 0);
    }

    @Test
    public void oneTapLogsInFromTheOneTapButtonOnly() throws Exception {
        assertNull(idle(100));
        assertTrue(User.get().getIdx() <= 0);
        View page = page(LoginFragment.class);
        assertEquals(activity.getString(R.string.login_platform_account), com.zalveren.miaolive.live.LiveRoomJobsTest.word(page.findViewById(R.id.iv_9158))); // it writes its word
        tap(page, R.id.agree_select);
        tap(page, R.id.iv_9158); // the first tap outside Chinese shows the tip
        tap(page, R.id.iv_9158);
        assertHome(300);
    }

    @Test
    public void theCloseButtonShowsItsWordAndClosesTheLoginScreen() {
        View close = page(LoginFragment.class).findViewById(R.id.iv_close);
        assertTrue(close.isShown());
        assertEquals(activity.getString(R.string.word_close), com.zalveren.miaolive.live.LiveRoomJobsTest.word(close));
        tap(page(LoginFragment.class), R.id.iv_close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOneTapPageLogsThePhonesOneAccountIn() throws Exception {
        oneTap().getWindow().getDecorView().findViewWithTag(OneLoginHelper.ONE_TAP_TAG).performClick();
        assertHome(300);
        int first = User.get().getIdx();
        login.pause().stop().destroy(); // the login screen closes (and its one-tap page)
        User.get().clear();
        openLogin();
        oneTap().getWindow().getDecorView().findViewWithTag(OneLoginHelper.ONE_TAP_TAG).performClick();
        assertHome(300);
        assertEquals(first, User.get().getIdx());
        assertEquals("0", AppHolder.getInstance().getAreaId()); // the carrier's one-tap: at home
    }

    /** The platform's page the login started for a result, which the test answers as its user agreeing; home then. */
    private void answerPlatform(java.util.function.Function<Intent, Intent> agreed) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, agreed.apply(started.intent));
        assertHome(300);
    }

    @Test
    public void lineSignsInThroughTheLoginScreensActivityResult() throws Exception {
        View page = page(LoginFragment.class);
        tap(page, R.id.agree_select);
        tap(page, R.id.iv_line);
        answerPlatform(line -> line); // LINE's page hands its login intent back: signed in
        assertEquals("1", AppHolder.getInstance().getAreaId()); // an overseas platform
    }

    /** At phone size each of the seven platform icons is on screen over its platform's word; the one over "Twitter" signs in through Twitter. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachPlatformIconShowsItsWordAndTheTwitterOneSignsInThroughTwitter() throws Exception {
        View page = page(LoginFragment.class);
        View screen = activity.getWindow().getDecorView();
        StartApp.writePng(screen, new File("target/login-platforms.png"));
        int[] icons = {R.id.iv_qq, R.id.iv_wx, R.id.iv_weibo, R.id.iv_google, R.id.iv_facebook, R.id.iv_twitter, R.id.iv_line};
        String[] words = {"QQ", "WeChat", "Weibo", "Google", "Facebook", "Twitter", "LINE"};
        for (int i = 0; i < icons.length; i++) {
            View icon = page.findViewById(icons[i]);
            Rect shown = new Rect();
            assertTrue(words[i], icon.isShown() && icon.getGlobalVisibleRect(shown) && shown.width() == icon.getWidth() && shown.right <= screen.getWidth());
            assertEquals(List.of(words[i]), StartApp.shownTexts((View) icon.getParent()));
        }
        tap(page, R.id.agree_select);
        View twitter = ((ViewGroup) com.zalveren.miaolive.live.RoomBarJobTest.findText(page, "Twitter").getParent()).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        twitter.performClick();
        assertHome(300);
        assertEquals("1", AppHolder.getInstance().getAreaId()); // Twitter's sign-in: an overseas platform (QQ's is a domestic one)
    }

    @Test
    public void facebookSignsInThroughItsDeclaredActivity() throws Exception {
        View page = page(LoginFragment.class);
        tap(page, R.id.agree_select);
        tap(page, R.id.iv_facebook);
        answerPlatform(facebook -> {
            assertEquals(FacebookActivity.class.getName(), facebook.getComponent().getClassName());
            LoginClient.Request request = facebook.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY).getParcelable(com.facebook.login.LoginFragment.EXTRA_REQUEST);
            AccessToken token = new AccessToken("fb-token-42", request.getApplicationId(), "fb-user-42", request.getPermissions(),
                    null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
            return new Intent().putExtra(com.facebook.login.LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        });
    }

    /** WeChat's answer reaches the app's own entry activity, which hands its code to the login; home then. */
    private void signInWithWeChat() throws Exception {
        View page = page(LoginFragment.class);
        tap(page, R.id.agree_select);
        tap(page, R.id.iv_wx);
        Intent answer = idle(50);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        assertHome(300);
    }

    @Test
    public void weChatSignsInToTheSameAccountEachTime() throws Exception {
        signInWithWeChat();
        int first = User.get().getIdx();
        login.pause().stop().destroy();
        User.get().clear();
        openLogin();
        signInWithWeChat();
        assertEquals(first, User.get().getIdx());
        assertEquals("0", AppHolder.getInstance().getAreaId()); // a home-region platform
    }

    /** The SDK's sign-in hub the login starts asks Play services, whose page signs the device's account in; home then. */
    private void signInWithGoogle() throws Exception {
        View page = page(LoginFragment.class);
        tap(page, R.id.agree_select);
        tap(page, R.id.iv_google);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the same start
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get();
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(hub).receiveResult(asked.intent, Activity.RESULT_OK, ShadowGoogleApiAvailability.signIn(asked.intent));
        MainLooper.await(hub::isFinishing);
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        assertHome(300);
    }

    @Test
    public void googleSignsInToTheSameAccountEachTime() throws Exception {
        signInWithGoogle();
        int first = User.get().getIdx();
        login.pause().stop().destroy();
        User.get().clear();
        openLogin();
        signInWithGoogle();
        assertEquals(first, User.get().getIdx());
        assertEquals("1", AppHolder.getInstance().getAreaId()); // an overseas platform
    }

    @Test
    public void aFirstLoginIsANewUserWhomHomeSuggestsFollows() throws Exception {
        View page = accountPage();
        ((LoginEditView) page.findViewById(R.id.login_user_name)).editText.setText("jobsA-new");
        ((LoginEditView) page.findViewById(R.id.login_user_password)).editText.setText("newpw");
        page.findViewById(R.id.login_bt).performClick();
        Intent home = idle(300);
        assertTrue(User.get().isNewUser());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home);
        // the dialog loads its anchors again as it opens, which clears a choice: tap once that list is in
        boolean[] reloaded = {false};
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                if (!(f instanceof SuggestFollowDialogFragment)) return;
                ((RecyclerView) v.findViewById(R.id.recycler_view)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        reloaded[0] = true;
                    }
                });
            }
        }, true);
        HomeActivity shown = controller.setup().get();
        MainLooper.await(() -> LiveRoomJobsTest.find(shown.getSupportFragmentManager(), SuggestFollowDialogFragment.class) != null);
        // a tap on a suggested anchor skips it; OK follows the others
        View suggest = LiveRoomJobsTest.find(shown.getSupportFragmentManager(), SuggestFollowDialogFragment.class).requireView();
        RecyclerView anchors = suggest.findViewById(R.id.recycler_view);
        MainLooper.await(() -> reloaded[0] && anchors.getChildCount() > 1 && anchors.getChildAt(1).getWidth() > 0);
        SuggestFollowAdapter adapter = (SuggestFollowAdapter) anchors.getAdapter();
        int skipped = adapter.getItem(0).getUseridx(), followed = adapter.getItem(1).getUseridx();
        anchors.getChildAt(0).performClick();
        View ok = suggest.findViewById(R.id.btn_follow);
        assertTrue(ok.isShown() && ok.getWidth() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ok.performClick();
        MainLooper.await(() -> FansManager.getInstance().containsFan(followed));
        assertFalse(FansManager.getInstance().containsFan(skipped));
    }

    @Test
    public void removingASavedAccountListsEachOtherOnce() throws Exception {
        for (String name : new String[]{"saved-a", "saved-b", "saved-c"}) { // each saved on its login
            View page = accountPage();
            ((LoginEditView) page.findViewById(R.id.login_user_name)).editText.setText(name);
            ((LoginEditView) page.findViewById(R.id.login_user_password)).editText.setText("pw-" + name);
            page.findViewById(R.id.login_bt).performClick();
            assertHome(300);
            login.pause().stop().destroy();
            openLogin();
        }
        View arrow = ((LoginEditView) accountPage().findViewById(R.id.login_user_name)).loginImg2;
        assertEquals("Accounts", com.zalveren.miaolive.live.LiveRoomJobsTest.word(arrow));
        arrow.performClick(); // the saved accounts
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.login_list);
        idle(5);
        assertEquals("[saved-c, saved-b, saved-a]", rows(list).subList(0, 3).toString()); // the latest first
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        idle(5);
        assertEquals("[saved-b, saved-a]", rows(list).subList(0, 2).toString()); // the next one moved up, once
    }

    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((TextView) list.getChildAt(i).findViewById(R.id.user_name)).getText().toString());
        return names;
    }

    @Test
    public void aPlatformLoginNeedsTheAgreement() throws Exception {
        View page = page(LoginFragment.class);
        tap(page, R.id.iv_qq);
        assertEquals(activity.getString(R.string.please_agree_agreement), ShadowToast.getTextOfLatestToast());
        assertNull(idle(20));
        tap(page, R.id.agree_select);
        tap(page, R.id.iv_qq);
        assertHome(300);
    }

    @Test
    public void anSmsCodeLogsInOnlyWhenItIsTheSentOne() throws Exception {
        activity.skipLoginType(new LoginVerifyCodeFragment());
        idle(5);
        View page = page(LoginVerifyCodeFragment.class);
        assertEquals("Back", com.zalveren.miaolive.live.LiveRoomJobsTest.word(page.findViewById(R.id.back_iv)));
        ((EditText) page.findViewById(R.id.phone_input)).setText("13800138003");
        tap(page, R.id.get_credit_button);
        for (int i = 0; i < 300 && page.findViewById(R.id.get_credit_button).isEnabled(); i++) idle(1);
        assertTrue(!page.findViewById(R.id.get_credit_button).isEnabled()); // the code went out: the countdown runs
        ((EditText) page.findViewById(R.id.verify_edit)).setText("000000");
        tap(page, R.id.code_login_button);
        assertNull(idle(100));
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.verify_edit)).setText(ApiServer.smsCode("13800138003"));
        tap(page, R.id.code_login_button);
        assertHome(300);
        assertEquals("0", AppHolder.getInstance().getAreaId()); // a +86 number: at home
    }

    @Test
    public void aFrozenAccountsLoginShowsTheBlockMessageAndNoAppealWithoutAContact() throws Exception {
        View page = accountPage();
        ((LoginEditView) page.findViewById(R.id.login_user_name)).editText.setText("jobsL-frozen");
        ((LoginEditView) page.findViewById(R.id.login_user_password)).editText.setText("frozenpw");
        page.findViewById(R.id.login_bt).performClick();
        BaseSocket.getInstance().onNotifyAccountFreezed(0); // the room server's answer: frozen, with no letter of appeal
        idle(5);
        Fragment account = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        View dialog = null;
        for (Fragment shown : account.getChildFragmentManager().getFragments()) {
            if (shown instanceof AccountFreezeDialogFragment) dialog = shown.getView();
        }
        assertEquals(activity.getString(R.string.bl_title), ((TextView) dialog.findViewById(R.id.bl_title)).getText().toString());
        assertTrue(dialog.findViewById(R.id.bl_know).isShown());
        assertFalse(dialog.findViewById(R.id.bl_appeal_line).isShown()); // no contact to copy or open
    }

    @Test
    public void anEmptyOrWrongPasswordStaysOnTheAccountPage() throws Exception {
        View page = accountPage();
        View back = page.findViewById(R.id.back_iv); // the title bar's back button says its word
        assertTrue(back.isShown() && "Back".equals(com.zalveren.miaolive.live.LiveRoomJobsTest.word(back)));
        LoginEditView account = page.findViewById(R.id.login_user_name);
        LoginEditView password = page.findViewById(R.id.login_user_password);
        assertEquals("Show", com.zalveren.miaolive.live.LiveRoomJobsTest.word(password.loginImg2)); // the eye says what a tap does
        password.loginImg2.performClick();
        assertEquals("Hide", com.zalveren.miaolive.live.LiveRoomJobsTest.word(password.loginImg2));
        page.findViewById(R.id.login_bt).performClick();
        assertEquals(activity.getString(R.string.input_account), ShadowToast.getTextOfLatestToast());
        account.editText.setText("jobsA-password-login");
        page.findViewById(R.id.login_bt).performClick();
        assertEquals(activity.getString(R.string.input_pwd), ShadowToast.getTextOfLatestToast());
        // the room server makes the account on its first login and fixes the password then
        password.editText.setText("rightpw");
        page.findViewById(R.id.login_bt).performClick();
        assertHome(200);
        User.get().clear();
        openLogin();
        page = accountPage();
        ((LoginEditView) page.findViewById(R.id.login_user_name)).editText.setText("jobsA-password-login");
        ((LoginEditView) page.findViewById(R.id.login_user_password)).editText.setText("wrongpw");
        page.findViewById(R.id.login_bt).performClick();
        assertNull(idle(100));
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertTrue(User.get().getIdx() <= 0);
    }
}
