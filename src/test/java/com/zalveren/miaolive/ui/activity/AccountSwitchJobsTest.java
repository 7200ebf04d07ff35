package com.zalveren.miaolive.ui.activity;

import static com.zalveren.miaolive.ui.activity.AccountJobsTest.idle;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.login;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.open;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.page;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.tap;
import static com.zalveren.miaolive.ui.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.storage.LocalDataStore;
import com.zalveren.miaolive.ui.fragment.AccountSafeFragment;
import com.zalveren.miaolive.ui.fragment.IDNameSubmitFragment;
import com.zalveren.miaolive.ui.fragment.PhoneBindFragment;
import com.zalveren.miaolive.ui.fragment.AgreeDF;
import com.zalveren.miaolive.ui.fragment.RealNameFragment;
import com.zalveren.miaolive.ui.fragment.WebViewDF;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.MainLooper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer;

/** From settings: log out and switch to another saved account; real-name verification behind a bound phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountSwitchJobsTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, so each login and each request the screens make has a server to
        // answer it.
        ApiServer.start();
    }

    private static SettingActivity settings() {
        // setup() takes the activity through create, start and resume, so its decor view is
        // attached and the taps reach real views.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The alert dialog shown last. */
    private static AlertDialog alert() {
        // Idles first so a dialog that a click has only posted is really shown before the list of
        // dialogs is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the end because the shadow keeps dialogs in the order they were shown. The
        // newest AlertDialog wins, and other Dialog types are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        // Fails the test when the tap raised no alert at all.
        throw new AssertionError("no alert");
    }

    @Test
    public void logoutForgetsTheAccountAndHomeOpensTheLoginScreen() throws Exception {
        login("acct-logout", "pwlogout");
        SettingActivity settings = settings();
        tap(settings.getWindow().getDecorView(), R.id.setting_logout);
        // The positive button confirms the logout; without it nothing is started and idle() has no
        // intent to return.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent home = idle();
        assertTrue(home.getBooleanExtra("logout", false));
        // An index of zero or below is how these tests tell that no user is logged in.
        assertTrue(User.get().getIdx() <= 0);
        assertNull(LocalDataStore.getInstance(settings).getCurrentLogin()); // the next start asks for a login
        open(home);
        // Reopening the intent that the logout started must land on the login screen, because no
        // current login is stored.
        assertEquals(LoginActivity.class.getName(), idle().getComponent().getClassName());
    }

    @Test
    public void switchingLogsInTheOtherSavedAccount() throws Exception {
        login("acct-switch-a", "pwswitch-a");
        // The first account's index is kept to find its row later; the second login must give
        // another index, or the row match below would mean nothing.
        int first = User.get().getIdx();
        login("acct-switch-b", "pwswitch-b");
        assertNotEquals(first, User.get().getIdx());
        tap(settings().getWindow().getDecorView(), R.id.setting_switch_account);
        SwitchAccountActivity switcher = open(idle());
        RecyclerView list = switcher.findViewById(R.id.rcv_switch_account);
        // The saved-account list fills in after a server reply, so the test waits for both rows
        // before it reads them.
        MainLooper.await(() -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is matched by its index text, and only the first account's row is clicked;
            // if no row matches, the assertions below fail.
            if (((TextView) row.findViewById(R.id.account_idx_text)).getText().toString().equals(String.valueOf(first))) row.performClick();
        }
        assertEquals(HomeActivity.class.getName(), idle().getComponent().getClassName());
        // Home opens with the first account as the current user, so the switch really logged that
        // account back in.
        assertEquals(first, User.get().getIdx());
    }

    @Test
    public void realNameNeedsABoundPhoneThenPassesTheFaceCheck() throws Exception {
        login("acct-real-name", "pwrealname");
        // Granting the camera permission up front means the face-check step is never held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the page shows the real-name row only when the app config (loaded at login) turns it on as the page opens
        MainLooper.await(() -> AppConfigManager.getInstance().isSwitchOn(SwitchId.REAL_NAME_AUTH));
        tap(settings().getWindow().getDecorView(), R.id.setting_account_safe);
        AccountSafeActivity safe = open(idle());
        // page() returns the view of the AccountSafeFragment hosted by the activity; the same view
        // is read again at the end of the test.
        View account = page(safe, AccountSafeFragment.class); // the room server told at login: no phone is bound, not verified
        assertEquals(safe.getString(R.string.not_bind), ((TextView) account.findViewById(R.id.text_two)).getText().toString());
        assertEquals(safe.getString(R.string.no_authentication), ((TextView) account.findViewById(R.id.text_three)).getText().toString());
        tap(account, R.id.real_name_layout);
        assertEquals(safe.getString(R.string.auth_tip), ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        // Without a bound phone, the real-name tap only shows the auth_tip alert and starts no
        // activity.
        assertNull(idle());

        // the phone row opens the server's bind-phone page; its "bind" button (android.openPhoneBind) opens the phone form
        tap(account, R.id.phone_layout);
        WebView bindPage = page(safe, WebViewDF.class).findViewById(R.id.web);
        ((JsInjection) shadowOf(bindPage).getJavascriptInterface("android")).openPhoneBind();
        PhoneBindActivity bind = open(idle());
        View form = page(bind, PhoneBindFragment.class);
        type(form, R.id.et_phone_num, "13900139037");
        tap(form, R.id.btn_get_code);
        // The code comes back through the server, so the test waits until ApiServer holds a code
        // for that number and then types that same code.
        MainLooper.await(() -> ApiServer.smsCode("13900139037") != null);
        type(form, R.id.et_verification_code, ApiServer.smsCode("13900139037"));
        tap(form, R.id.btn_bind_phone);
        // The bind screen finishing is the sign that the server accepted the code.
        MainLooper.await(bind::isFinishing);
        assertTrue(User.get().isBindPhone());

        // The same row that showed the alert now opens RealNameActivity, because the user has a
        // bound phone.
        tap(account, R.id.real_name_layout);
        RealNameActivity realName = open(idle());
        View choice = page(realName, RealNameFragment.class);
        tap(choice, R.id.a_ley_authentication); // the agreement is not ticked: the anchor agreement is asked first
        TextView terms = page(realName, AgreeDF.class).findViewById(R.id.agree_desc); // its《Anchor》link opens the anchor agreement
        ((android.text.Spanned) terms.getText()).getSpans(0, terms.length(), android.text.style.ClickableSpan.class)[0].onClick(terms);
        assertTrue(com.zalveren.miaolive.AppStartTest.shownPage(idle()).contains("<h1>Anchor agreement</h1>"));
        View agree = page(realName, AgreeDF.class); // Cancel and Agree each show their word
        assertEquals(List.of(realName.getString(R.string.cancel)), com.hudong.qianmeng.StartApp.shownTexts(agree.findViewById(R.id.agree_cancel)));
        assertEquals(List.of(realName.getString(R.string.agree)), com.hudong.qianmeng.StartApp.shownTexts(agree.findViewById(R.id.agree_ok)));
        tap(agree, R.id.agree_ok);
        View id = page(realName, IDNameSubmitFragment.class); // Agree goes on to the ID form and closes the dialog
        // The agreement dialog is looked up by its simple class name as its tag; null means Agree
        // dismissed it.
        assertNull(realName.getSupportFragmentManager().findFragmentByTag(AgreeDF.class.getSimpleName()));
        type(id, R.id.et_name, "Li Lei");
        type(id, R.id.et_ID, "110105194912310021"); // wrong check digit
        tap(id, R.id.submit);
        // An ID that fails the format check shows only a toast, and the activity stays open.
        assertEquals(realName.getString(R.string.id_card_format_wrong), ShadowToast.getTextOfLatestToast());
        type(id, R.id.et_ID, "11010519491231002X");
        tap(id, R.id.submit);
        MainLooper.await(realName::isFinishing);
        assertEquals(realName.getString(R.string.certification_success), ShadowToast.getTextOfLatestToast());
        // The account page shows the accepted ID masked: the first four and last four characters
        // stay and the middle is hidden, so 11010519491231002X becomes 1101****002X.
        assertEquals("1101****002X", ((TextView) account.findViewById(R.id.text_three)).getText().toString());
    }
}
