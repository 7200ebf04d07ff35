/*
 * Shared stateless handler that sends each user-card info error to the static
 * UserCardDF.onUserCardInfoError and returns that method's boolean.
 */
package com.zalveren.miaolive.ui.fragment;

import com.tg.base.net.callback.OnError;

public final class UserCardErrorHandler implements OnError {
    public static final UserCardErrorHandler INSTANCE = new UserCardErrorHandler();

    private UserCardErrorHandler() {
    }

    @Override // com.tg.base.net.callback.OnError
    public final boolean onError(Throwable th) {
        return UserCardDF.onUserCardInfoError(th);
    }
}
