/*
 * Shared stateless handler for the other UserCardDF error path: throwables go to the static
 * onFallbackUserError, whose boolean comes back unchanged.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class UserCardFallbackErrorHandler implements OnError {
    public static final UserCardFallbackErrorHandler INSTANCE = new UserCardFallbackErrorHandler();

    private UserCardFallbackErrorHandler() {
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) {
        return UserCardDF.onFallbackUserError(th);
    }
}
