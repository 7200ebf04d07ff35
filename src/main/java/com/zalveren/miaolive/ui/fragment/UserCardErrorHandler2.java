package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Sends guard data load failures to the card dialog's onGuardLoadError and returns its result.
 */
public final class UserCardErrorHandler2 implements OnError {

    public final UserCardDF fragment;

    public UserCardErrorHandler2(UserCardDF userCardDF) {
        this.fragment = userCardDF;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        OnError.super.accept(th);
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onGuardLoadError(th);
    }
}
