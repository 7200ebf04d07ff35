/*
 * Adapts UserCardDF's error method to the network layer's OnError callback, so a failed guard data
 * request is handled by the card dialog that made it.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

/**
 * Sends guard data load failures to the card dialog's onGuardLoadError and returns its result.
 */
public final class UserCardGuardErrorHandler implements OnError {

    public final UserCardDF fragment;

    public UserCardGuardErrorHandler(UserCardDF userCardDF) {
        this.fragment = userCardDF;
    }

    @Override
    public final boolean onError(Throwable th) throws Exception {
        return this.fragment.onGuardLoadError(th);
    }
}
