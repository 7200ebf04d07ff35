/*
 * Hosts the login pages in the activity's content area and runs the wait dialog around a platform
 * login. LoginFragment is placed first; the other pages replace it through showPage and go on the
 * back stack, so back returns to the page before. loginThirdUser shows the wait dialog and hands
 * the user to LoginController. The EventBus subscription hides the dialog again only when a
 * failure or freeze event arrives. Results of logins started from this activity are passed on to
 * every page, because the pages themselves started them.
 */
package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.ui.activity.MobileActivity;
import com.zalveren.miaolive.callback.WaitDialogListener;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.EventLogin;
import com.zalveren.miaolive.model.ThirdUser;
import com.zalveren.miaolive.ui.fragment.AccountFreezeDialogFragment;
import com.zalveren.miaolive.ui.fragment.ForgetPasswordFragment;
import com.zalveren.miaolive.ui.fragment.Login9158Fragment;
import com.zalveren.miaolive.ui.fragment.LoginFragment;
import com.zalveren.miaolive.ui.fragment.WaitDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the login pages: the platform choice (LoginFragment) first, then the account, SMS-code and
 * forgot-password pages on the back stack. Extras: "isFlagBack" (opened from inside the app),
 * "user_block"/"user_block_content" (the account was blocked).
 */
public class LoginActivity extends MobileActivity implements WaitDialogListener {

    /**
     * Created on first use and reused afterwards, so showWaitDialog and dismissWaitDialog always
     * work on the same dialog instance.
     */
    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBusRegister();
        // On recreation the fragment manager restores the pages itself, so a fresh LoginFragment
        // is placed only on the first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new LoginFragment()).commit();
        }
        // A missing extra reads as 0, so the freeze dialog appears only when the caller set
        // "user_block" to a non-zero value; its text is passed on unchanged as the dialog's
        // argument.
        if (getIntent().getIntExtra("user_block", 0) != 0) {
            Bundle args = new Bundle();
            args.putString("user_block_content", getIntent().getStringExtra("user_block_content"));
            AccountFreezeDialogFragment blocked = new AccountFreezeDialogFragment();
            blocked.setArguments(args);
            blocked.showDialog(getSupportFragmentManager());
        }
    }

    /**
     * Replacing, rather than adding, keeps one page in the content area at a time.
     * commitAllowingStateLoss lets a page change requested after the state was saved go through
     * instead of throwing.
     */
    private void showPage(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .addToBackStack(null).commitAllowingStateLoss();
    }

    public void skip9158LoginPage() {
        showPage(new Login9158Fragment());
    }

    public void skipLoginType(Fragment fragment) {
        showPage(fragment);
    }

    public void skipForgetPage() {
        showPage(new ForgetPasswordFragment());
    }

    /**
     * False when the extra is absent, which is the case for a plain launch.
     */
    public boolean isCanBack() {
        return getIntent().getBooleanExtra("isFlagBack", false);
    }

    /**
     * A platform or SMS login gave a user and token: the socket login runs in LoginController, which opens
     * home when it is done.
     */
    public void loginThirdUser(ThirdUser user, int loginType) {
        // The dialog stays up until onEvent sees a failure or a freeze; on success the controller
        // opens home and this activity does not dismiss it.
        showWaitDialog();
        LoginController.getInstance(this).onThirdPartyLogin(user, loginType, true);
    }

    @Subscribe
    public void onEvent(EventLogin event) {
        // EventBus delivers on the poster's thread by default, so the dismissal is moved to the UI
        // thread before it touches the fragment manager.
        if (event.getType() == EventLogin.LOGIN_FAIL || event.getType() == EventLogin.ACCOUNT_FREEZE) {
            runOnUiThread(this::dismissWaitDialog);
        }
    }

    /**
     * A platform's login the helpers started from this activity (LINE's request 1, Facebook's) answers here: the
     * login pages get it, each taking the result of the login it started. A page's own requests reach it already.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fragment-started requests carry a fragment index in the upper 16 bits, and super has
        // already routed them. For example, 0x00010001 stops here, while 1 (LINE's request) goes
        // on to every page.
        if ((requestCode & 0xffff0000) != 0) return;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showWaitDialog() {
        // The isAdded check keeps a second call from adding the same dialog fragment twice while
        // it is already showing.
        if (waitDialog == null) waitDialog = new WaitDialog();
        if (!waitDialog.isAdded()) {
            waitDialog.showWithTag(getSupportFragmentManager(), WaitDialog.class.getSimpleName());
        }
    }

    @Override
    public void dismissWaitDialog() {
        // The null check covers a dismissal that arrives before any dialog was ever shown, for
        // example a failure event on a fresh screen.
        if (waitDialog != null && waitDialog.isAdded()) waitDialog.dismiss();
    }
}
