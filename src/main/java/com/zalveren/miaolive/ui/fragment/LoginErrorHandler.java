/*
 * Carries the account of one login request so that a failure reaches
 * LoginFragment.onLoginRequestError with both the account and the throwable; that method's boolean
 * is returned.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class LoginErrorHandler implements OnError {
    public final LoginFragment fragment;
    public final String account;

    public LoginErrorHandler(LoginFragment loginFragment, String account) {
        this.fragment = loginFragment;
        this.account = account;
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onLoginRequestError(this.account, th);
    }
}
