/*
 * LoginListener that holds a LoginController and a PhoneUser, so a login result reaches
 * PhoneActionFinishFragment.onLoginResult together with both, while an account-freeze notice goes
 * to LoginHelper.bindListener with this listener and the given code.
 */
package com.zalveren.miaolive.ui.fragment;

import com.zalveren.miaolive.callback.LoginHelper;
import com.zalveren.miaolive.callback.LoginListener;
import com.zalveren.miaolive.manager.LoginController;
import com.zalveren.miaolive.model.PhoneUser;

public final class PhoneActionFinishLoginCallback implements LoginListener {
    public final LoginController loginController;
    public final PhoneUser phoneUser;

    public PhoneActionFinishLoginCallback(LoginController loginController, PhoneUser phoneUser) {
        this.loginController = loginController;
        this.phoneUser = phoneUser;
    }

    @Override
    public void accountFreeze(int i) {
        LoginHelper.bindListener(this, i);
    }

    @Override
    public final void loginResult(boolean result) {
        // The pair captured at construction is passed unchanged, together with the result flag.
        PhoneActionFinishFragment.onLoginResult(this.loginController, this.phoneUser, result);
    }
}
