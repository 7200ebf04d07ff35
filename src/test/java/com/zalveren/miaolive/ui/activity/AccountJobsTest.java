package com.zalveren.miaolive.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.live.LiveRoomJobsTest;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.ui.fragment.HomeTouristDF;
import com.zalveren.miaolive.ui.fragment.AccountSafeFragment;
import com.zalveren.miaolive.ui.fragment.ConfirmDialogFragment;
import com.zalveren.miaolive.ui.fragment.EditPasswordFragment;
import com.zalveren.miaolive.ui.fragment.ForgetPasswordFragment;
import com.zalveren.miaolive.ui.fragment.Login9158Fragment;
import com.zalveren.miaolive.ui.fragment.PhoneActionCaptchaFragment;
import com.zalveren.miaolive.ui.fragment.PhoneActionFinishFragment;
import com.zalveren.miaolive.ui.fragment.PhoneActionInitFragment;
import com.zalveren.miaolive.ui.fragment.accountLogout.AccountLogoutFragment;
import com.zalveren.miaolive.ui.fragment.accountLogout.LogoutCheckingFragment;
import com.zalveren.miaolive.ui.view.LoginEditView;
import com.zalveren.miaolive.ui.voiceroom.model.RoomViewModel;
import com.zalveren.page.SecuritySettingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import standin.ApiServer;
import standin.ShadowBaseJNISocket;

/**
 * The account screens: register with a phone and forgot password, change the password
 * and delete the account, from the settings screen as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void start() throws Exception {
        ApiServer.start();
    }

    /** Lets socket and HTTP replies arrive; the activity the app started, if any. */
    static Intent idle() throws InterruptedException {
        Intent[] next = new Intent[1];
        shadowOf(Looper.getMainLooper()).idle();
        MainLooper.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The view of the shown page (or dialog) of that type, once it is there. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        MainLooper.await(() -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        View view = find(activity.getSupportFragmentManager().getFragments(), type);
        if (view != null) return view;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static View find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
            View child = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** A tap a moment after the last one (the app drops fast repeated taps). */
    static void tap(View page, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.findViewById(id).performClick();
    }

    static void type(View page, int id, String text) {
        View view = page.findViewById(id);
        (view instanceof LoginEditView ? ((LoginEditView) view).editText : (EditText) view).setText(text);
    }

    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The login screen opens the one-tap sign-in page over it: its "password login" shows the account page. */
    static View accountPage(LoginActivity login) throws Exception {
        Activity oneTap = open(idle());
        oneTap.findViewById(R.id.tv_pwd_login).performClick();
        return page(login, Login9158Fragment.class);
    }

    /** Logs in on the account page of the login screen, as a user does; home is then started. */
    static void login(String account, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View page = accountPage(login);
        type(page, R.id.login_user_name, account);
        type(page, R.id.login_user_password, password);
        tap(page, R.id.login_bt);
        assertEquals(HomeActivity.class.getName(), idle().getComponent().getClassName());
    }

    @Test
    public void aPhoneRegistersWithTheSentCodeAndItsPasswordCanBeReset() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(accountPage(login), R.id.tv_register);
        PhoneActivity phone = open(idle());
        View step = page(phone, PhoneActionInitFragment.class);
        type(step, R.id.phone_num, "13900139005");
        tap(step, R.id.next);
        step = page(phone, PhoneActionCaptchaFragment.class);
        type(step, R.id.captcha, ApiServer.smsCode("13900139005"));
        type(step, R.id.password, "12345678");
        tap(step, R.id.nextOrDone);
        assertEquals(phone.getString(R.string.pure_num_string), ShadowToast.getTextOfLatestToast());
        type(step, R.id.password, "abc12345");
        tap(step, R.id.nextOrDone);
        step = page(phone, PhoneActionFinishFragment.class);
        type(step, R.id.nick, "Reg05");
        tap(step, R.id.female);
        tap(step, R.id.done);
        assertEquals(HomeActivity.class.getName(), idle().getComponent().getClassName());
        int registered = User.get().getIdx();
        assertEquals("Reg05", User.get().getNickname()); // the account registered, as the room server knows it
        assertEquals(0, User.get().getSex()); // and the gender chosen (female)

        // forgot password, from the account page: a wrong code is refused, the sent one sets the new password
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(accountPage(login), R.id.tv_forget);
        View forget = page(login, ForgetPasswordFragment.class);
        assertEquals("Back", com.zalveren.miaolive.live.LiveRoomJobsTest.word(forget.findViewById(R.id.back_iv)));
        type(forget, R.id.phone_num, "13900139005");
        type(forget, R.id.edit_new_password, "xyz12345");
        type(forget, R.id.edit_verify, "000000");
        tap(forget, R.id.btn_submit);
        MainLooper.awaitToast(login.getString(R.string.ver_code_error));
        String registerCode = ApiServer.smsCode("13900139005");
        tap(forget, R.id.get_credit);
        MainLooper.await(() -> !registerCode.equals(ApiServer.smsCode("13900139005"))); // a new code was sent
        type(forget, R.id.edit_verify, ApiServer.smsCode("13900139005"));
        tap(forget, R.id.btn_submit);
        MainLooper.awaitToast(login.getString(R.string.password_set_success));
        page(login, Login9158Fragment.class); // back on the account page
        login("13900139005", "xyz12345"); // the phone and its new password: the same account
        assertEquals(registered, User.get().getIdx());
    }

    @Test
    public void aSpaceTypedWhereThePhoneFormatDropsItLeavesTheNumber() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(accountPage(login), R.id.tv_register);
        EditText number = page(open(idle()), PhoneActionInitFragment.class).findViewById(R.id.phone_num);
        number.append("13");
        number.append(" "); // after the second digit, where the number takes no space
        assertEquals("13", number.getText().toString());
    }

    /** Logged in, the settings screen's account and security page. */
    private static AccountSafeActivity accountSafe(String account) throws Exception {
        login(account, "pw" + account);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.getWindow().getDecorView(), R.id.setting_account_safe);
        return open(idle());
    }

    @Test
    public void thePasswordChangesOnlyFromTheRightOldOne() throws Exception {
        AccountSafeActivity safe = accountSafe("jobsA-pw-change");
        tap(page(safe, AccountSafeFragment.class), R.id.edit_password);
        View edit = page(safe, EditPasswordFragment.class);
        type(edit, R.id.old_password_edit, "pwjobsA-pw-change");
        type(edit, R.id.new_password_edit, "changed1");
        type(edit, R.id.confirm_password_edit, "changed2");
        tap(edit, R.id.submit_bt);
        assertEquals(safe.getString(R.string.pwd_not_same), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.new_password_edit, "short");
        type(edit, R.id.confirm_password_edit, "short");
        tap(edit, R.id.submit_bt);
        assertEquals("The new password needs at least 6 characters", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.new_password_edit, "changed1");
        type(edit, R.id.confirm_password_edit, "changed1");
        tap(edit, R.id.submit_bt);
        MainLooper.awaitToast(safe.getString(R.string.tip_password_changed));
        page(safe, AccountSafeFragment.class); // back on the account page

        tap(page(safe, AccountSafeFragment.class), R.id.edit_password);
        edit = page(safe, EditPasswordFragment.class);
        type(edit, R.id.old_password_edit, "pwjobsA-pw-change"); // no longer the password
        type(edit, R.id.new_password_edit, "changed3");
        type(edit, R.id.confirm_password_edit, "changed3");
        tap(edit, R.id.submit_bt);
        MainLooper.awaitToast("The old password is wrong");
    }

    @Test
    public void aPasswordChangeWithoutANetworkSaysItFailed() throws Exception {
        AccountSafeActivity safe = accountSafe("jobsA-pw-offline");
        tap(page(safe, AccountSafeFragment.class), R.id.edit_password);
        View edit = page(safe, EditPasswordFragment.class);
        type(edit, R.id.old_password_edit, "pwjobsA-pw-offline");
        type(edit, R.id.new_password_edit, "changed1");
        type(edit, R.id.confirm_password_edit, "changed1");
        ShadowToast.reset();
        System.clearProperty(standin.ApiRoute.PROPERTY); // no way to the server: the request fails with no code
        try {
            tap(edit, R.id.submit_bt);
            MainLooper.await(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            ApiServer.start();
        }
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPasswordChangeAnsweredAfterLeavingItsPageIsStillTakenAndSaid() throws Exception {
        AccountSafeActivity safe = accountSafe("jobsA-pw-leave");
        tap(page(safe, AccountSafeFragment.class), R.id.edit_password);
        View edit = page(safe, EditPasswordFragment.class);
        type(edit, R.id.old_password_edit, "pwjobsA-pw-leave");
        type(edit, R.id.new_password_edit, "changedpw");
        type(edit, R.id.confirm_password_edit, "changedpw");
        tap(edit, R.id.submit_bt);
        safe.getOnBackPressedDispatcher().onBackPressed(); // back to the account page before the answer comes
        MainLooper.awaitToast(safe.getString(R.string.tip_password_changed));
        page(safe, AccountSafeFragment.class); // still on the account page
        assertFalse(safe.isFinishing());
    }

    @Test
    public void aChangedPasswordStillLogsInWhenSwitchingBack() throws Exception {
        AccountSafeActivity safe = accountSafe("jobsA-switch-back");
        int changed = User.get().getIdx();
        tap(page(safe, AccountSafeFragment.class), R.id.edit_password);
        View edit = page(safe, EditPasswordFragment.class);
        type(edit, R.id.old_password_edit, "pwjobsA-switch-back");
        type(edit, R.id.new_password_edit, "changedpw");
        type(edit, R.id.confirm_password_edit, "changedpw");
        tap(edit, R.id.submit_bt);
        MainLooper.awaitToast(safe.getString(R.string.tip_password_changed));
        login("jobsA-switch-other", "pwswitch-other");
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getDecorView(), R.id.setting_switch_account);
        SwitchAccountActivity switcher = open(idle());
        RecyclerView list = switcher.findViewById(R.id.rcv_switch_account);
        MainLooper.await(() -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.account_idx_text)).getText().toString().equals(String.valueOf(changed))) row.performClick();
        }
        assertEquals(HomeActivity.class.getName(), idle().getComponent().getClassName()); // its saved, changed password
        assertEquals(changed, User.get().getIdx());
    }

    @Test
    public void aConfirmedDeletionRequestWaitsForReview() throws Exception {
        AccountSafeActivity safe = accountSafe("jobsA-deletion");
        tap(page(safe, AccountSafeFragment.class), R.id.account_logout);
        AccountLogoutActivity deletion = open(idle());
        tap(page(deletion, AccountLogoutFragment.class), R.id.logout_button);
        tap(page(deletion, ConfirmDialogFragment.class), R.id.btn_position);
        page(deletion, LogoutCheckingFragment.class);

        // opened again, the page shows the request under review
        tap(page(safe, AccountSafeFragment.class), R.id.account_logout);
        page(open(idle()), LogoutCheckingFragment.class);
    }

    @Test
    public void thePrivacyPermissionsOpenFromSettingsAndLeadToTheSystemPage() throws Exception {
        login("jobsA-privacy", "pwjobsA-privacy");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES); // photos allowed (API 33+)
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.getWindow().getDecorView(), R.id.setting_privacy);
        SecurityPrivacyActivity privacy = open(idle());
        View page = page(privacy, SecuritySettingFragment.class);
        assertEquals(privacy.getString(R.string.security_setting), ((TextView) page.findViewById(R.id.tv_set_camera)).getText().toString());
        assertEquals(privacy.getString(R.string.security_open), ((TextView) page.findViewById(R.id.tv_set_photo)).getText().toString());
        tap(page, R.id.tv_set_camera);
        Intent system = idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + privacy.getPackageName(), system.getDataString());
    }

    @Test
    public void hideModeFromSettingsHidesTheUserInAllRoomsAsTheRoomServerAnswers() throws Exception {
        login("jobsA-hidden", "pwjobsA-hidden");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.getWindow().getDecorView(), R.id.setting_hide);
        UserHideSettingActivity hide = open(idle());
        CompoundButton inRooms = hide.findViewById(R.id.switch_room);
        ((View) inRooms.getParent()).performClick(); // the row "hide me in rooms"
        MainLooper.await(() -> User.get().getRoomHideState() == 1);
        assertTrue(inRooms.isChecked());
        assertEquals(0, User.get().getEnterHideState());

        // another account (its own hide mode off) in a room the hidden user comes into: the room's users leave it out
        login("jobsA-viewer", "pwjobsA-viewer");
        assertEquals(0, User.get().getRoomHideState());
        RoomActivity room = LiveRoomJobsTest.enter(1003);
        int hidden = ShadowBaseJNISocket.join(1003, "jobsA-hidden", 0), seen = ShadowBaseJNISocket.join(1003, "jobsA-seen", 0);
        RoomViewModel users = new ViewModelProvider(room).get(RoomViewModel.class);
        MainLooper.await(() -> users.findRoomUserById(seen) != null);
        assertNotNull(users.findRoomUserById(seen));
        assertNull(users.findRoomUserById(hidden));

        // logged in again, the hidden user finds hide mode on as the room server kept it (1081)
        login("jobsA-hidden", "pwjobsA-hidden");
        tap(Robolectric.buildActivity(SettingActivity.class).setup().get().getWindow().getDecorView(), R.id.setting_hide);
        hide = open(idle());
        assertTrue(((CompoundButton) hide.findViewById(R.id.switch_room)).isChecked());
        assertFalse(((CompoundButton) hide.findViewById(R.id.switch_enter)).isChecked());
    }

    /** A guest's session (the room server marks it so, 10035): home asks once to log in; Cancel keeps home, Log in leads to the login screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeAsksAGuestToLogInWithAnAccount() throws Exception {
        login("jobsA-guest", "pwjobsA-guest");
        BaseSocket.getInstance().onDefaultMessage(10035, new byte[4], 4);
        MainLooper.await(() -> User.get().isTourist());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View prompt = page(home, HomeTouristDF.class);
        StartApp.writePng(prompt.getRootView(), new File("target/guest-prompt.png"));
        List<String> words = StartApp.shownTexts(prompt);
        assertTrue(words.toString(), words.contains(home.getString(R.string.cancel)) && words.contains(home.getString(R.string.login_button)));
        for (int id : new int[]{R.id.home_tourist_cancel, R.id.home_tourist_login}) {
            View button = prompt.findViewById(id);
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        }
        tap(prompt, R.id.home_tourist_cancel);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomeTouristDF.class.getSimpleName()) == null);

        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get(); // another home: asked again
        View asked = page(again, HomeTouristDF.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(asked, R.id.home_tourist_login);
        Intent next = idle();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(User.get().isLogin()); // logged out
        open(next);
        assertEquals(LoginActivity.class.getName(), idle().getComponent().getClassName());
    }
}
